package game;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helper around one shared connection. Every query method uses con, so connect() must
 * succeed before any of them is called.
 */
public class DBConnect {

	static Connection con;
	//server uri name, password, from the settings db.host, db.user and db.pass
    static String host = System.getProperty("db.host", "jdbc:mysql://sql2.freemysqlhosting.net:3306/YOUR_DATABASE");
    static String uName = System.getProperty("db.user", "YOUR_USERNAME");
    static String uPass = System.getProperty("db.pass", "YOUR_PASSWORD");
	static boolean sent;
    
    /**
	 *  connects to the server and opens a connection 
	 * @throws InstantiationException 
	 */
    public static boolean connect() throws ClassNotFoundException, InstantiationException, IllegalAccessException {
    	
    	// Returns true only if a connection was opened and is still open. An SQLException is
    	// printed and gives false, while driver-loading failures go to the caller.
    	try {
			Class.forName("com.mysql.jdbc.Driver").newInstance();
			con = DriverManager.getConnection(host, uName, uPass);
			
			if(con.isClosed()) return false;
			else return true;
		
		} catch (SQLException err) {
			System.out.println(err.getMessage());
		}
		
    	return false;
    	
    }
    
    /**
	 *  disconnects from the server
	 */
    public static void disconnect() {
    	
    	try {
			// Needs a prior connect() that assigned con. A failed close is logged, not rethrown.
			con.close();
		} catch (SQLException ex) {
			Logger.getLogger(DBConnect.class.getName()).log(Level.SEVERE, null, ex);
		}
    	
        
    }

	/**
	 *	looks for the highest score in the database and returns the value
	 * @return the highest score in the db
	 * @throws java.sql.SQLException
	 * @throws java.lang.ClassNotFoundException
	 * @throws java.lang.InstantiationException
	 * @throws java.lang.IllegalAccessException
	 */
	public static int getGlobalHighScore() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		
		Statement stmt = con.createStatement();
		
		String SQL = "SELECT * FROM HighScores ORDER BY Score DESC";
		ResultSet rs = stmt.executeQuery(SQL);
		// setting to the next row as pointer initially points to the row before the first one;
		// an empty HighScores table has no row, and a global high score of 0
            int score = rs.next() ? rs.getInt("Score") : 0;
                
        stmt.close();
        rs.close();
			
			
		return score;

	}

	/**
	 *	add a row into the database 
	 * @param name of the player
	 * @param score of the player
	 * @throws java.sql.SQLException
	 * @throws java.lang.ClassNotFoundException
	 * @throws java.lang.InstantiationException
	 * @throws java.lang.IllegalAccessException
	 */
	public static void addRow(String name, int score) throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		// Name and score are bound as parameters, not built into the SQL text. sent is set only
		// after the insert returns without throwing.
		PreparedStatement st = con.prepareStatement("INSERT INTO `HighScores`(`Name`, `Score`) VALUES (?, ?)");
		st.setString(1, name);
		st.setInt(2, score);
		st.executeUpdate();
		st.close();
                
                sent = true;
	}
	
	/**
	 *  Method to return top 20 highest scorers names from the server
	 * @return arraylist in descending order of the names from the db
	 * @throws java.sql.SQLException
	 * @throws java.lang.ClassNotFoundException
	 * @throws java.lang.InstantiationException
	 * @throws java.lang.IllegalAccessException
	 */
	public static ArrayList<String> getTop20Names() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
	
		Statement stmt = con.createStatement();
		
		String SQL = "SELECT * FROM HighScores ORDER BY Score DESC LIMIT 20";
		ResultSet rs = stmt.executeQuery(SQL);

		// Always returns exactly 20 entries: names in descending score order, padded with "x".
		// Example: 3 rows give 3 names and 17 "x".
		ArrayList<String> hs = new ArrayList<String>();
		
		int index = 0;
        while (rs.next()&&index<20) {
            
            hs.add(rs.getString("Name"));
            index++;
           
        }
        
        while(index<20) 
        {
            hs.add("x");
            index++;
        }

        stmt.close();
        rs.close();
		return hs;
	}
        
/**
 *      returns top20 highscores from the database 
 * @return arraylist of scores
 * @throws java.sql.SQLException
 * @throws java.lang.ClassNotFoundException
 * @throws java.lang.InstantiationException
 * @throws java.lang.IllegalAccessException
 */
public static ArrayList<String> getTop20Scores() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
	
		Statement stmt = con.createStatement();
		
		String SQL = "SELECT * FROM HighScores ORDER BY Score DESC LIMIT 20";
		ResultSet rs = stmt.executeQuery(SQL);

		// Scores are returned as strings, padded with "0" to 20 entries, so the list lines up
		// index for index with getTop20Names().
		ArrayList<String> hs = new ArrayList<String>();
		
        int index = 0;
                
        while (rs.next() && index < 20)
        {
            hs.add(Integer.toString(rs.getInt("Score")));
            index++;
        }
        
        while(index<20) 
        {
            hs.add("0");
            index++;
        }

        stmt.close();
        rs.close();
		return hs;
	}
	
/**
 * 
 * @param score compares the given score with db scores and returns the assumed index
 * @return the position of the score when compared in the db
 * @throws java.sql.SQLException
 * @throws java.lang.ClassNotFoundException
 * @throws java.lang.InstantiationException
 * @throws java.lang.IllegalAccessException
 */
public static int findPosition(int score) throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
	
	
		Statement stmt = con.createStatement();
		
		String SQL = "SELECT * FROM HighScores ORDER BY Score DESC";
		ResultSet rs = stmt.executeQuery(SQL);
                
                // Returns the 1-based rank the score would take: the first stored score it equals
                // or beats. Example: stored 900, 500, 200 with score 500 gives 2. Score 100 beats
                // none and gives 4, one past the last row. An empty table gives 1.
                boolean found = false;
                int index = 1;
                
                while (rs.next() && !found)
                {
                      if(score >= rs.getInt("Score")){ 
                          found = true;
                      } else index++;
                            
                }
        stmt.close();
        rs.close();
		return index;
	}

public static int getTotalGames() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException
{
    Statement stmt = con.createStatement();
		
		// Data is treated as a single row; only the first row's value is read. An empty table
		// makes getInt throw.
		String SQL = "SELECT Totalgames FROM Data";
		ResultSet rs = stmt.executeQuery(SQL);
                rs.next();
              
                int games = rs.getInt("Totalgames");
                stmt.close();
                rs.close();
		return games;
}

public static int getTotalEnemies() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException
{
    Statement stmt = con.createStatement();
		
		String SQL = "SELECT TotalEnemies FROM Data";
		ResultSet rs = stmt.executeQuery(SQL);
                rs.next();
              
                int enemies = rs.getInt("TotalEnemies");
                stmt.close();
                rs.close();
		return enemies;
}

public static int getTotalPoints() throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException
{
    Statement stmt = con.createStatement();
		
		String SQL = "SELECT TotalPoints FROM Data";
		ResultSet rs = stmt.executeQuery(SQL);
                rs.next();
              
                int points = rs.getInt("TotalPoints");
                stmt.close();
                rs.close();
		return points;
}

public static void setData(int games, int enemies, int points) throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException
{
    
    Statement stmt = con.createStatement();
		
		// WHERE 1 matches every row, so every row of Data gets these totals. The ints are joined
		// into the SQL text.
		String SQL = "UPDATE `Data` SET `Totalgames`="+games+",`TotalEnemies`="+enemies+",`TotalPoints`="+points+" WHERE 1";
		stmt.executeUpdate(SQL);
                
                
                stmt.close();
		
}

 }
