import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 *
 *
 * This Class Is Used To Read The User Details
 * From userDetails.txt, One User A Line, As UserFileEditor Writes Them:
 * Name: N; Username: U; Password: P; Email: E;
 *
 *
 */
public class UserFileReader {

    //The user accepted by validUserName, whose password passwordMatches then checks
    private String[] currentUser;

    //Returns the name, username, password and email of the user, or null if there is no such user
    private String[] findUser(String userName) {

        //A missing file means no user has signed up yet
        if (Files.exists(Paths.get("./userDetails.txt"))) {
            try (BufferedReader reader = new BufferedReader(new FileReader("./userDetails.txt"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    String[] parts = line.split("; ");
                    if (parts[1].substring("Username: ".length()).equals(userName)) {
                        return new String[] { parts[0].substring("Name: ".length()), userName,
                                parts[2].substring("Password: ".length()),
                                parts[3].substring("Email: ".length(), parts[3].length() - 1) };
                    }
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return null;
    }

    public boolean userNameExists(String userName) {
        return findUser(userName) != null;
    }

    //Remembers the user, because passwordMatches receives no username
    public boolean validUserName(String userName) {
        currentUser = findUser(userName);
        return currentUser != null;
    }

    public boolean passwordMatches(String password) {
        return currentUser != null && currentUser[2].equals(password);
    }

    public String returnName(String userName) {
        return findUser(userName)[0];
    }

    public String returnEmail(String userName) {
        return findUser(userName)[3];
    }
}
