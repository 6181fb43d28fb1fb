import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

/**
 *
 *
 * This Class Is Used To Write The Data into File
 * For User Details
 *
 *
 */
public class UserFileEditor {


    public boolean userDetailsWriter(String userName, String password, String email, String name) {

        boolean notSaved = false;

        try {
            //Instantiating FileWriter object and BufferedWriter Object to write the data into userDetails.txt File
            UserFileReader userFileReader = new UserFileReader();
            BufferedWriter writer = new BufferedWriter(new FileWriter("./userDetails.txt", true));

            //If The User name Exist, then the user is prompted try another name
            if (userFileReader.userNameExists(userName)) {
                JOptionPane.showMessageDialog(null, "Username already exists! Pick another!");
                notSaved = true;

            } else {//if the username doesn't exist write the data into userDetails.txt file
                writer.append("Name: " + name + ";");
                writer.append(" Username: " + userName + ";");
                writer.append(" Password: " + password + ";");
                writer.append(" Email: " + email + ";\n");
            }
            writer.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            notSaved = true;
        }

        //returns true if the username already exists or the details could not be written

        return notSaved;



    }
}
