package game;

import java.awt.FontFormatException;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.newdawn.slick.openal.Audio;
import org.newdawn.slick.openal.AudioLoader;
import org.newdawn.slick.util.ResourceLoader;

public class GEngine 
{	
	//declare our arrayList
	private static ArrayList<GameObject> objects;
	
	//declare our Player for refs
	private Player player;
        
        //declare our Enemy for refs
	private Enemy e;
        
        //declare our MenuGFX for ref
        private MenuGFX menu;
        
        //declare our ss for ref
        private StartScreen ss;
	
        //declare our DeadMenu for ref
        private DeadMenu dMenu;
        
        //declare our PlayButton for ref
        private PlayButton play;
        
        //declare our WhirlPool power up for ref
        private WhirlPool wp;
	
        //declare our WhirlPool trigger for ref
        private WpTrig wpTrig;
        
        //declare our storm power up trigger for ref
        private StormTrig stormTrig;  
        
        //declare our x2 power up trigger for ref
        private x2Trig x2Trig;
        
        //declare our Armour power up for ref
        private Armour armour;
        
        //declare our Lightning trigger for ref
        private LightTrig lightTrig;
        
        //declare our turret trigger for ref
        private TurretTrig turretTrig;
        
        //declare our Lightning power up for ref
        private Lightning lightning;
        
        //declare our lightning trigger 2 for ref
        private Light2Trig light2Trig;
	
        //declare our Instructions button for ref
        private InstructionsButton instructions;
        
        //declare our options button for ref
        private OptionsButton options;
        
        //declare our ButtonOn for ref
        private ButtonOn on;
	
        //declare our random
	private Random rand;
	
        //declare audio variables
        private Audio wind;
        private Audio blip;
        private Audio lowhum;
        private Audio warp;
        private Audio wave;
        private Audio lightT;
        /**
         * These clips are public static and assigned in loadAudio, so they are null until a
         * GEngine has been constructed.
         */
        public static Clip clip;
        public static Clip lightclip;
        public static Clip artrig;
        public static Clip ar;
        public static Clip blip2;    
        public static Clip xtrig;
        public static Clip x2;
        public static Clip tick;
        public static Clip stormclip;
        public static Clip thunder;
        public static Clip beam;
        public static Clip machinewhirl;
        public static Clip spin;
        public static Clip tur;
        public static Clip turT;
        public static Clip killstreak;
        
        //declare boolean to check for if the game is started
        private boolean gameStarted;
        
        //booleans to check if power ups are on the map - so there aren't too many on screen at once
        private boolean activeWp;
        private boolean activelight;
        private boolean activeArmour;
        private boolean activeX2;
        private boolean activeStorm;
        private boolean activeTurret;
	
        //boolean for second trigger set active
        private boolean secondTActive;
        
        //boolean to check if the turret is on or not
        public static boolean turretOn = false;
        
        //booleans to check if we need to draw different menus
        public static boolean sScreenActive = true;
        /**
         * The screen flags are static, and sScreenActive starts true so the first ticks belong to
         * the start screen.
         */
        public static boolean deadmenuActive;
        public static boolean highscoreActive;
        public static boolean optionsActive;
        public static boolean loadMenu;
        
        //boolean to check is the blip has played yet
        private boolean blipPlay;
        private boolean blipOptions;
        private boolean blipInstructions;
        private boolean blipRestart;
        private boolean blipMenu;
        private boolean blipHs;
        private boolean blipHsMenu;
        private boolean blipEnter;
        
	//boolean to check if fps is toggled
        private boolean fpsOn;
        
	//boolean for storm and second boolean to make sure that its only activated once per storm
        private static boolean storm;
        private static boolean stormCheck;
        
        //boolean to start the timer for the high score, instructions and options screens - This is checked in the update thread for timer
        private static boolean timecheck;
        
        //boolean for the instructions screen
        private static boolean instructionsActive;
        
        //int for all the alive enemies on screen
        public static int enemiesAlive;
        
	//int for the timer to count how long the player has played for 
        private int time;
        
	//int counting up to the next wave of enemies
        private int level;
        
	//int for the storm, which will last for a set duration of time set
        private int stormTime;
        
	//int for toggling fps on and off from the options tickbox
        private int fpsTime;
        
        //int to make sure the fps doesn't turn off too quickly
        private int fpsTrig;
        
	//long for getting the fps
        private long lastFPS;
        /**
         * This holds the frames counted so far in the current one-second window.
         */
        private long fps;
        
        //int to delay menu a bit
        private int menuTime;
        
	//int counting how long a sub screen has been open, so its back button only works after a short delay
        private int hstime;
        
        //int to make sure that the user can only click once
        private int clickTime;
	
        //boolean for active light 2 and a timer for it
        private boolean active2light;
        /**
         * l2Time counts playBeam's delay and goes back to 0 when the second lightning starts.
         */
        private int l2Time = 0;
        private boolean beamBool;
	
        //boolean to check if the sounds have been started for start screen
        private boolean startSounds;
        
        //boolean for the bump on screen
        private boolean bumpActive;
        
        //int to check the time
        private int soundTime;
        private Turret t;
        
        //int to check the time since the players last kill
        private int kTime;
        
        //kill streak number - how many kills 
        public static int kNum;
        //the bonus multiplier
        public static int bonus;
        
        //the amount of dead enemies on the screen
        public static int dead;
        
        //short variable to time a bump on screen
        private int bumpTime;
	
        /** 
         * The GEngine constructor is used to load the audio, set up our 
         * arrayList and the high score, and set up the start screen upon starting the game
         * 
         * 
         * @throws IOException
         * @throws FontFormatException
         * @throws LineUnavailableException 
         */
        public GEngine() throws IOException, FontFormatException, LineUnavailableException
	{
                //call to loadAudio method to load all game assets
                loadAudio();
            
                //new arrayList to add stars, player, enemies, etc to
		objects = new ArrayList<>();
		
                //new instance of rand class to get random numbers
		rand = new Random();
                
                //lastFPS is set to getTime on initiate() and is used and modified in update()
		lastFPS = getTime();
		
                //set the high score for the game display
                GameObject.setHighScore(getHighScore());
                
                // objects must exist before this call, which adds the start screen as its first
                // object.
                startScreen();
	}//GEngine
	
        
        
        /** 
         * startScreen() is called from the constructor and creates and adds the StartScreen
         * object to the arraylist
         * 
         * @throws IOException
         */
        public void startScreen() throws IOException, FontFormatException
        {    
            //spawn new start screen
            ss = new StartScreen();
            // ss is kept so checkLoadMenu can remove this exact object.
            objects.add(ss);
        } //startScreen
        
        
        
        /** 
         * getTime() is called from the constructor and updateFps() and returns the current time in milliseconds
         * 
         */
        public long getTime() 
	{
		// Sys.getTime() is in timer ticks. Multiplying by 1000 before dividing keeps the
		// millisecond value from being rounded down to whole seconds by integer division. With a
		// resolution of 1000 ticks a second, the value comes back unchanged.
		return (Sys.getTime() * 1000) / Sys.getTimerResolution();
	} //getTime
	
	
	
	/** 
         * updateFps() is called from fps() and updates the frame rate
         * 
         */	
	public void updateFps() 
	{
		// A window closes once more than 1000 ms have passed. lastFPS advances by exactly 1000
		// instead of jumping to now, so windows stay on one-second steps. For example, with
		// lastFPS 5000 and now 6020, the count is published and lastFPS becomes 6000.
		if (getTime() - lastFPS > 1000) 
                {
                    // The frame count of the window just closed is published. checkFps is set here
                    // and cleared in fps() while the counter is off.
                    GameDisplay.fps = fps;
                    GameDisplay.checkFps = true;
			fps = 0;
			lastFPS += 1000;
		}
		// This frame is counted into the current window. The count only moves while fpsOn, since
		// fps() calls this only then.
		fps++;
	} //updateFps
	
	
	
	/** 
         * fps() is called from update and activates the updateFPS() method if fpsOn is true, or 
         * disables the frame rate display if fpsOn is false
         * 
         */
	public void fps() 
        {
            if(fpsOn)
            {
                updateFps();
            }
            
            else
            {
                GameDisplay.checkFps = false;
            }
        } //fps
        
        
        /** 
         * gameMenu() is called from backToMenu() and checkLoadMenu(), and creates the background (menuGFX), the Play button, the instructions
         * button and the options button, thereby allowing us to move onto the game, the instructionsScreen or the options menu
         * 
         * @throws IOException
         * @throws FontFormatException
         */
        private void gameMenu() throws IOException, FontFormatException
	{       
                //time to delay rendering of all menu gfx for dramatic effect
                menuTime = 0;
                
                //spawn new menuGFX object
		menu = new MenuGFX();
                        
                //the game has not been started while in the menu
                gameStarted = false;
		
                //add menu graphic to objects arrayList
		objects.add(menu);
                
                //spawn new play button
                play = new PlayButton();
                
                //add the play button to the arraylist objects
                objects.add(play);
                
                //spawn new instructionsScreen button
                instructions = new InstructionsButton();
                
                //add the instructionsScreen button to the objects arraylist
                objects.add(instructions);
                
                //spawn new options menu button
                options = new OptionsButton();
                
                //add the options menu button to the objects arraylist
                objects.add(options);
	}
	
	
	/** 
         * play() is called from getInput(), and creates the games GUI and the player object,
         * and plays the low hum sound
         * 
         * 
         */
	public void play() 
	{
		//set up GUI
		GameDisplay gd = new GameDisplay();
		// The display is added ahead of the player, so on each tick it updates and renders before
		// the player.
		objects.add(gd);
		
		//spawn player in middle of screen
		player = new Player(Display.getWidth() / 2 - 8, Display.getHeight() / 2 - 8);
		// The 16-pixel player is centred by subtracting half its size. On an 800 by 600 display
		// that places it at (392, 292).
		objects.add(player);
                
                // The hum plays at pitch 2.5 and gain 10, the same settings used at each screen
                // change.
                lowhum.playAsSoundEffect(2.5f, 10.0f, false);
	}
	
        
        
        /** 
         * resetGame() is called from getInput() before play() whenever a game is started or restarted. It re-initialises certain variables
         * e.g the score, dead number, and high score, and clears any enemies etc on the screen
         * 
         * @throws IOException
         */
        public void resetGame() throws IOException
        {
            //reset timer and level
                time = 0;
                // level is zeroed here and raised once per addEnemies call, so the first wave
                // comes on the 151st call.
                level = 0;
                
            //reset all powerUp boolean triggers
                secondTActive = false;
            
            //reset kill streak stuff
                kTime = 0;
                // Streak state goes back to zero so an unfinished streak cannot score in the new
                // game.
                Player.killStreak = false;
                kNum = 0;
                bonus = 0;
                dead = 0;
		
            //reset enemies
                enemiesAlive = 0;
	
            //reset turret and storm
                turretOn = false;
                // Clearing storm lets storm() stop the storm sound and mark rain dead on the next
                // tick.
                storm = false;
		
            //reset the deadMenu
                deadmenuActive = false;
		
            //reset the arrayList
                //create a new array to copy the arraylist into
		ArrayList<GameObject> ob = new ArrayList<>();
                //go through the objects arrayList and add it to the new ArrayList
		for(GameObject go : objects)
		ob.add(go);
                //change ob to an array
		ob.toArray();
                //remove the contents of ob from objects
		objects.removeAll(ob);
		
            //reset score and dead enemies
                GameObject.resetScore();
                GameObject.resetDeadNumber();
                
            //re-initialize the high score in the GameDisplay
                GameObject.setHighScore(getHighScore());
            
            //reset the x2 boolean value to the default - false
                GameObject.setX2(false);
            
            //re-initialise the game graphics
                Game.initGL();
                
            //play the low hum sound
                lowhum.playAsSoundEffect(2.5f, 10.0f, false);
        } //resetGame
        
        
        
        /** 
         * backToMenu() is called from getInput(), and sets gameStarted to false, allowing the game to return to the main menu
         * by clearing the arrayList of the game objects and replacing it with the main menu stuff
         * 
         * 
         */
	public void backToMenu() 
	{
            lowhum.playAsSoundEffect(2.5f, 10.0f, false);
            
        //loop through the array and get rid of everything
		ArrayList<GameObject> ob = new ArrayList<>();
		for(GameObject go : objects)
		ob.add(go);
                
                ob.toArray();
		// objects is emptied by removing a copy of its contents, dropping the old game's objects
		// before gameMenu rebuilds the menu.
		objects.removeAll(ob);
                
                //set gameStarted to false, allowing backToMenu() to be used if PlayButton is pressed again
                gameStarted = false;
		
		//return to menu
                try 
                {
                    // If gameMenu fails, the list stays empty and the failure is only logged.
                    gameMenu();
                } 
                catch (IOException | FontFormatException ex) 
                {
                    Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
                }
	}
		
		
	/** 
         * getInput() is called from the update thread - check(), and firstly checks for player input for player movement if gameStarted is true. 
         * Then, the method checks and updates our booleans if a player is hovering over a button and creates a ButtonOn to light up the button if the boolean is true
         * 
         * @throws IOException
         * @throws SQLException
         */
        public void getInput() throws IOException, SQLException
	{
            //if the user hits the enter key, start the initial sequence of loading
            if(sScreenActive)
            {
                // Keyboard.isKeyDown is polled, so holding Enter sets these flags again on every
                // tick.
                if(Keyboard.isKeyDown(Keyboard.KEY_RETURN))
                {
                    startSounds = true;
                    StartScreen.spin = true;
                }
                
                //if the user holds s and i and d, activate drawSid on the start screen
                if(Keyboard.isKeyDown(Keyboard.KEY_S) && Keyboard.isKeyDown(Keyboard.KEY_I) && Keyboard.isKeyDown(Keyboard.KEY_D) && !StartScreen.spin && !StartScreen.spun)
                {
                    // drawSid holds only while all three keys are down and the spin has not begun.
                    // Releasing any key clears it on the next call.
                    StartScreen.drawSid = true;
                }
                
                else
                {
                    StartScreen.drawSid = false;
                }
                
                //if the user is hovering over the high scores screen, set the rollover boolean to true for the start screen
                if(Mouse.getX() > 330 && Mouse.getX() < 460)
                {
                    // LWJGL's Mouse.getY() counts up from the bottom of the window, so lower y
                    // ranges in this method are nearer the bottom of the screen.
                    if((Mouse.getY()) > 230 && Mouse.getY() < 355)
                    {
                        //boolean for startscreen
                        StartScreen.hsRollover = true;
                        //if the user clicks it when hovering over the high scores screen with the left mouse button, start the initial sequence of loading
                        if(Mouse.isButtonDown(0)) //0 left
                        { 
                                // The spin only starts once; spin or spun being set blocks a
                                // second start.
                                if(!StartScreen.spun && !StartScreen.spin)
                                {
                                    startSounds = true;
                                    StartScreen.spin = true;
                                }
                        }
                        
                        //play blip if we havent yet
                        if(!blipEnter)
                        {
                            if(!StartScreen.spin && !StartScreen.spun)
                            {
                                // The frame position is rewound because a Clip that has played to
                                // its end stays there, and start() alone would not replay it.
                                blip2.setFramePosition(0);
                                blip2.start();
                                // blipEnter limits the hover sound to once per entry into the
                                // area; leaving the area clears it.
                                blipEnter = true;
                            }
                        }
                    }
                    
                    else
                    {
                        StartScreen.hsRollover = false;
                        blipEnter = false;
                    }
                }
                
                else
                {
                    StartScreen.hsRollover = false;
                    blipEnter = false;
                }
            }
            
            // Movement, and the dead menu nested below, respond only once the start screen is gone
            // and a game runs. gameStarted stays true while the dead menu is up.
            if(gameStarted && !sScreenActive)
            {
                    //if user presses up on the keyboard add 1 to y if the player is not at the top of the screen
                    if (Keyboard.isKeyDown(Keyboard.KEY_UP)) 
                    {
                            //if the players y is not equal to the display height, move it 
                            if(player.getY() + Player.SIZEY != Display.getHeight())
                            {
                                    // Each step is one pixel, which is what lets the exact !=
                                    // tests stop the 16-pixel player flush with the border. A
                                    // larger step could skip past the edge value.
                                    player.move(0, 1);
                            }
                    }
                    
                    //if user presses down on the keyboard take 1 from y
                    if (Keyboard.isKeyDown(Keyboard.KEY_DOWN)) 
                    {
                            //if the players y is not equal to 0, move it down
                            if(player.getY() != 0)
                            {
                                    player.move(0, -1);
                            }
                    }
                    
                    if (Keyboard.isKeyDown(Keyboard.KEY_LEFT)) 
                    {
                            //if the players x is not equal to 0, move it left
                            if(player.getX() != 0)
                            {
                                    player.move(-1, 0);
                            }
                    }
                    
                    if(Keyboard.isKeyDown(Keyboard.KEY_RIGHT)) 
                    {
                            //if the players X is not equal to the Display.getWidth(), make the player move right
                            if(player.getX() + Player.SIZEX != Display.getWidth())
                            {
                                    player.move(1, 0);
                            }
                    }
            
            if(Mouse.isInsideWindow() && deadmenuActive)
            {
                //spawn new buttonOn
                on = new ButtonOn();
                   
                //add the buttonon to objects arraylist
                objects.add(on);
                
                if((Mouse.getX()) > 300 && Mouse.getX() < 505)
                {
                    
                    // Restart calls resetGame and then play without touching gameStarted, which
                    // stays true. resetGame clears deadmenuActive, so a click still held on the
                    // next tick no longer reaches this block.
                    if((Mouse.getY()) > 215 && Mouse.getY() < 270)
                    {
                        //draw the button that is lit up
                        on.draw("restart");
                        
                        //the deadmenu restart button for the user to start another game
                        if(Mouse.isButtonDown(0)) //0 left
                        {
                                //re-initialize the game
                                resetGame();
                                //call the play method to start the game again
                                play();
                        }
                        
                        if(!blipRestart)
                        {
                            //play blip
                            blip2.setFramePosition(0);
                            blip2.start();
                            blipRestart = true;
                        }
                    }
                    
                    else
                    {
                        blipRestart = false;
                    }
                }
                
                else
                {
                    blipRestart = false;
                }
                
                if((Mouse.getX()) > 300 && Mouse.getX() < 505)
                {
                    
                    // The menu button leads to backToMenu, which sets gameStarted false and so
                    // switches off this whole block.
                    if((Mouse.getY()) > 115 && Mouse.getY() < 170)
                    {
                        //draw the button that is lit up
                        on.draw("menu");
                        
                        //the deadmenu menu button for the user to go back to the main menu
                        if(Mouse.isButtonDown(0)) //0 left
                        {
                            //go back to the main menu screen
                                backToMenu();
                        }
                           
                        if(!blipMenu)
                        {
                            //play blip
                            blip2.setFramePosition(0);
                            blip2.start();
                            blipMenu = true;
                        }
                        
                    }
                    
                    else
                    {
                        blipMenu = false;
                    }
                }
                
                else
                {
                    blipMenu = false;
                }
            //end deadMenuActive if
            }
            }
                   
            
            
            //if the mouse is within the LWJGL display area
            if(Mouse.isInsideWindow() && !gameStarted && !highscoreActive && !instructionsActive && !optionsActive && !sScreenActive)
            {
                   //spawn new buttonOn
                   on = new ButtonOn();
                   
                   //add the buttonon to objects arraylist
                   objects.add(on);
                
                // gameMenu zeroes menuTime and timer() counts it while no game runs. The menu
                // buttons therefore ignore the mouse for the first 30 ticks after the menu
                // appears, including a click still held from the screen before.
                if(menuTime > 30)
                {    
                   //if the user is hovering over the play button, draw the button that is lit up
                   if((Mouse.getX()) >= 300 && Mouse.getX() <= 500)
                   {
                       if((Mouse.getY()) > 260 && Mouse.getY() < 310)
                       {
                           //draw the button that is lit up
                           on.draw("play");
                           
                            //if the user clicks the play button, start the game
                           if(Mouse.isButtonDown(0)) //0 left
                           {    
                                    // The order matters. The menu objects go first, resetGame
                                    // empties the list and zeroes counters, play adds the display
                                    // and player, and only then is gameStarted set, which keeps
                                    // this menu block from running on later ticks.
                                    destroyMenu();
                                    resetGame();
                                    play();
                                    gameStarted = true;
                           }
                           
                           // The hover sound and light come on once when the pointer enters. The
                           // else branches clear the flag so the next entry plays again.
                           if(!blipPlay)
                           {
                               //play off blip
                               blip.playAsSoundEffect(1.0f, 1.0f, false);
                               blipPlay = true;
                               MenuGFX.menuLight1 = true;
                           }
                       }
                       
                       else
                       {
                           blipPlay = false;
                           MenuGFX.menuLight1 = false;
                       }
                   }
                   
                   else
                   {
                       blipPlay = false;
                       MenuGFX.menuLight1 = false;
                   }
                   //end play if

                   
                   //if the user is hovering over the instructions button, draw the button that is lit up
                   if((Mouse.getX()) > 300 && Mouse.getX() < 500)
                   {
                       if((Mouse.getY()) > 180 && Mouse.getY() < 230)
                       {
                           //draw the button that is lit up
                           on.draw("instructions");
                           
                           //play on blip
                           if(!blipInstructions)
                           {
                               blip.playAsSoundEffect(1.0f, 1.0f, false);
                               blipInstructions = true;
                               MenuGFX.menuLight2 = true;
                           }
                           
                           //if the user clicks the instructionsScreen button, move onto the instructionsScreen menu
                           if(Mouse.isButtonDown(0)) //0 left
                           {
                                    // Each sub-screen sets timecheck so hstime counts up from 0.
                                    // Its back button waits until hstime passes 10.
                                    destroyMenu();
                                    //set the instructionsScreen to active
                                    instructionsActive = true;
                                    
                                    //change timecheck to true so the back button only works after a short delay
                                    timecheck = true;
                                    
                                    //spawn the instructionsScreen menu
                                    Instructions in = new Instructions();
                                    objects.add(in);
                                    
                                    lowhum.playAsSoundEffect(2.5f, 10.0f, false);
                           }
                           
                       }
                       
                       else
                       {
                           blipInstructions = false;
                           MenuGFX.menuLight2 = false;
                       }
                   }
                   
                   else
                   {
                       blipInstructions = false;
                       MenuGFX.menuLight2 = false;
                   }
                   //end instructionsScreen if
                   
                   
                   //if the user is hovering over the options button, draw the button that is lit up
                   if((Mouse.getX()) > 300 && Mouse.getX() < 500)
                   {
                       if((Mouse.getY()) > 100 && Mouse.getY() < 150)
                       {
                           //draw the button that is lit up
                           on.draw("options");
                           
                           //if the user clicks the options button, open the options menu
                           if(Mouse.isButtonDown(0)) //0 left
                           {
                                    destroyMenu();
                                    optionsActive = true;
                                    
                                    //change timecheck to true so the back button only works after a short delay
                                    timecheck = true;
                                    
                                    //spawn the options menu
                                    Options op = new Options();
                                    objects.add(op);
                                    
                                    lowhum.playAsSoundEffect(2.5f, 10.0f, false);
                           }
                           
                           if(!blipOptions)
                           {
                               blip.playAsSoundEffect(1.0f, 1.0f, false);
                               blipOptions = true;
                               MenuGFX.menuLight3 = true;
                           }
                       }
                       
                       else
                       {
                           blipOptions = false;
                           MenuGFX.menuLight3 = false;
                       }
                   }
                   
                   else
                   {
                       blipOptions = false;
                       MenuGFX.menuLight3 = false;
                   }
                   //end options if
                   
                   
                   //if the user is hovering over the highScore button, make it flash
                   if((Mouse.getX()) > 310 && Mouse.getX() < 500)
                   {
                       // This button lies inside the area the high score screen's back button uses
                       // (x 300 to 500, y 35 to 90). Without the hstime > 10 gate on that screen,
                       // the same held click that opens it would press back at once.
                       if((Mouse.getY()) > 52 && Mouse.getY() < 79)
                       {
                           MenuGFX.hsRollover = true;
                           
                           //if the mouse is hovering over the high scores screen, open up the HS menu
                           if(Mouse.isButtonDown(0)) //0 left
                           {
                                    destroyMenu();
                                    //set the highscore screen to active
                                    highscoreActive = true;
                                    
                                    //change timecheck to true so the back button only works after a short delay
                                    timecheck = true;
                                    
                                    HighScores hs = new HighScores();
                                    objects.add(hs);
                                    
                                    // spin is rewound before start so it plays from the beginning
                                    // on each visit.
                                    spin.setFramePosition(0);
                                    spin.start();
                           }
                           
                           if(!blipHs)
                           {
                               //play a sound effect using the same volume as on and off
                               blip.playAsSoundEffect(1.0f, 1.0f, false);
                               blipHs = true;
                           }
                       }
                       
                       else
                       {
                           MenuGFX.hsRollover = false;
                           blipHs = false;
                       }
                   }
                   
                   else
                   {
                       MenuGFX.hsRollover = false;
                       blipHs = false;
                   }
                   //end scorescreen if
                }
        
                else
                {
                    // The lights stay off until the 30-tick delay has passed.
                    MenuGFX.menuLight1 = false;
                    MenuGFX.menuLight2 = false;
                    MenuGFX.menuLight3 = false;
                }
            }
        
            else
            {
                // Off the menu, or with the pointer outside the window, all three lights are
                // cleared so none stays lit on return.
                MenuGFX.menuLight1 = false;
                MenuGFX.menuLight2 = false;
                MenuGFX.menuLight3 = false;
            }
            
            
            //if the user has started the highscore Menu
            if(highscoreActive && hstime > 10)
            {
                //spawn new buttonOn
                on = new ButtonOn();
                   
                //add the buttonon to objects arraylist
                objects.add(on);
                
                // The back button sits at x 300 to 500, y 35 to 90 on all three sub-screens, and
                // all three share blipHsMenu for its hover sound.
                if((Mouse.getX()) > 300 && Mouse.getX() < 500)
                {
                    if((Mouse.getY()) > 35 && Mouse.getY() < 90)
                    {
                        //draw the button that is lit up
                        on.draw("hsmenu");
                        
                        //the highscore menu button for the user to go back to the main menu
                        if(Mouse.isButtonDown(0)) //0 left
                        {
                                //set highscore screen active to false since we're moving out of the menu
                                highscoreActive = false;
                                //make sure time is not counting
                                timecheck = false;
                                //go back to the main menu screen
                                backToMenu();
                        }
                        
                        if(!blipHsMenu)
                        {
                            //play a sound effect using the same volume as on and off
                            blip.playAsSoundEffect(1.0f, 1.0f, false);
                            blipHsMenu = true;
                        }
                        
                    }
                    
                    else
                    {
                        blipHsMenu = false;
                    }
                }
                
                else
                {
                    blipHsMenu = false;
                }
            }
            
            //if the user has started the instructionsScreen Menu
            if(instructionsActive && hstime > 10)
            {
                //spawn new buttonOn
                on = new ButtonOn();
                   
                //add the buttonon to objects arraylist
                objects.add(on);
                
                if((Mouse.getX()) > 300 && Mouse.getX() < 500)
                {
                    if((Mouse.getY()) > 35 && Mouse.getY() < 90)
                    {
                        //draw the button that is lit up
                        on.draw("hsmenu");
                        
                        //the instructionsScreen menu button for the user to go back to the main menu
                        if(Mouse.isButtonDown(0)) //0 left
                        {
                                //set instructionsScreen active to false since we're moving out of the menu
                                instructionsActive = false;
                                //make sure time is not counting
                                timecheck = false;
                                //go back to the main menu screen
                                backToMenu();
                        }
                        
                        if(!blipHsMenu)
                        {
                            //play a sound effect using the same volume as on and off
                            blip.playAsSoundEffect(1.0f, 1.0f, false);
                            blipHsMenu = true;
                        }
                        
                    }
                    
                    else
                    {
                        blipHsMenu = false;
                    }
                }
                
                else
                {
                    blipHsMenu = false;
                }
            }
            
            //if the OptionsMenu is active
            if(optionsActive && hstime > 10)
            {
                //spawn new buttonOn
                on = new ButtonOn();
                   
                //add the buttonon to objects arraylist
                objects.add(on);
                
                //if the user clicks the FPS tickbox
                if((Mouse.getX()) > 246 && Mouse.getX() < 270)
                {
                    if((Mouse.getY()) > 457 && Mouse.getY() < 482)
                    {
                        // isButtonDown reports a held button, not a click. clickTime > 10 lets a
                        // held press toggle the box once per 10 ticks instead of every tick, and
                        // trigFPS adds its own 10-tick gate on fpsTime.
                        if(Mouse.isButtonDown(0) && clickTime > 10) //0 left
                        {
                            //trigger fps and enable or disable the frame rate counter
                            trigFPS();
                            //change the state of the tick for the fps options tickbox
                            Options.fpsTick();
                            //reset click since we just clicked
                            clickTime = 0;
                        }
                    }
                }
                
                //IF THE USER CLICKS THE ENEMY COLLECTION TICKBOX
                if((Mouse.getX()) > 248 && Mouse.getX() < 270)
                {
                    // Each tickbox flips its display flag and its tick mark in the same click, so
                    // the two stay in step. All the boxes share the clickTime gate.
                    if((Mouse.getY()) > 382 && Mouse.getY() < 406)
                    {
                        if(Mouse.isButtonDown(0) && clickTime > 10) //0 left
                        {
                            //toggle the enemy count display
                            if(!GameDisplay.checkEnemyCount)
                            {
                                GameDisplay.checkEnemyCount = true;
                            }
                            
                            else
                            {
                                GameDisplay.checkEnemyCount = false;
                            }
                            
                            //change the state of the tick for the enemy options tickbox
                            if(!Options.enemyTick)
                            {
                                Options.enemyTick = true;
                            }
                            
                            else
                            {
                                Options.enemyTick = false;
                            }
                            
                            //reset click since we just clicked
                            clickTime = 0;
                        }
                    }
                }
                
                
                //IF THE USER CLICKS THE DEAD ENEMY COLLECTION TICKBOX
                if((Mouse.getX()) > 248 && Mouse.getX() < 270)
                {
                    if((Mouse.getY()) > 310 && Mouse.getY() < 332)
                    {
                        if(Mouse.isButtonDown(0) && clickTime > 10) //0 left
                        {
                            //toggle the dead enemies display
                            if(!GameDisplay.deadEnemies)
                            {
                                GameDisplay.deadEnemies = true;
                            }
                            
                            else
                            {
                                GameDisplay.deadEnemies = false;
                            }
                            
                            //change the state of the tick for the dead enemy options tickbox
                            if(!Options.enemyDeadTick)
                            {
                                Options.enemyDeadTick = true;
                            }
                            
                            else
                            {
                                Options.enemyDeadTick = false;
                            }
                            
                            //reset click since we just clicked
                            clickTime = 0;
                        }
                    }
                }
                
                
                //IF THE USER CLICKS THE TURRET TICKBOX
                if((Mouse.getX()) > 720 && Mouse.getX() < 744)
                {
                    if((Mouse.getY()) > 460 && Mouse.getY() < 480)
                    {
                        if(Mouse.isButtonDown(0) && clickTime > 10) //0 left
                        {
                            //flip the state of turretOn to the opposite
                            Turret.flip();
                            
                            //flip the state of the tickbox too
                            if(!Options.turretTick)
                            {
                                Options.turretTick = true;
                            }
                            
                            else
                            {
                                Options.turretTick = false;
                            }
                            
                            //reset click since we just clicked
                            clickTime = 0;
                        }
                    }
                }
                
                
                // This is the same back button as on the other sub-screens. Clearing timecheck
                // lets timer() zero hstime for the next visit.
                if((Mouse.getX()) > 300 && Mouse.getX() < 500)
                {
                    if((Mouse.getY()) > 35 && Mouse.getY() < 90)
                    {
                        //draw the button that is lit up
                        on.draw("hsmenu");
                        
                        //the options menu button for the user to go back to the main menu
                        if(Mouse.isButtonDown(0)) //0 left
                        {
                                //set OptionMenu active to false since we're moving out of the menu
                                optionsActive = false;
                                //make sure time is not counting
                                timecheck = false;
                                //go back to the main menu screen
                                backToMenu();
                        }
                        
                        if(!blipHsMenu)
                        {
                            //play a sound effect using the same volume as on and off
                            blip.playAsSoundEffect(1.0f, 1.0f, false);
                            blipHsMenu = true;
                        }
                        
                    }
                    
                    else
                    {
                        blipHsMenu = false;
                    }
                }
            
                else
                {
                    blipHsMenu = false;
                }
            }
            
        //end getInput
	}
	
        
        
        /** 
         * destroyMenu() is called from the getInput method, and gets rid of all menu buttons etc from the objects arraylist
         * 
         */
	public void destroyMenu()
	{
		//destroy the start menu buttons etc
		objects.remove(menu);
		objects.remove(play);
		objects.remove(instructions);
                objects.remove(options);
                objects.remove(on);
	}
	
	
	
	/** 
         * menuSounds() is called from the update thread - check(), and decides whether the menu music is to be played or stopped. This is determine by the gameStarted boolean
         * 
         * 
         */
	public void menuSounds() 
        {
            if(!sScreenActive)
            {
                // wind is restarted whenever it has finished, which loops it on the menus. Once a
                // game starts it is stopped on every tick.
                if(!wind.isPlaying())
                {
                    if(!gameStarted)
                    {
                        wind.playAsSoundEffect(1.0f, 1.0f, false);
                    }
                }
                
                //end wind if
                if(gameStarted) 
                {
                    wind.stop();
                }
            }
            //end wind if
	}
	
        
        
        /** 
         * gameSounds() is called from the update thread - check(), and decides whether the game sounds are to stop or continue. This is determine by the gameStarted boolean, and
         * the result of this method's check.
         * 
         * 
         */
	public void gameSounds() 
        {
            if(!sScreenActive)
            {
                // The loop is asked for again on every tick of play.
                if(gameStarted)
                {
                    //keep the background music looping
                    clip.loop(Clip.LOOP_CONTINUOUSLY);
                    
                    //if x2 is inactive or the player is dead, stop the x2 tick sound
                    if(!GameObject.getX2() || deadmenuActive)
                    {
                        // tick starts on x2 pickup and is stopped once x2 has ended or the player
                        // is dead.
                        tick.stop();
                    }
                }
                
                if(!gameStarted)
                {
                    // Leaving the game stops the music and any lightning loop still sounding.
                    if(clip.isRunning())
                    {
                        clip.stop();
                    }
                    
                    if(lightclip.isRunning())
                    {
                        lightclip.stop();
                    }
                }
            
                //count down to the 2nd lightning after the beam sound
                playBeam();
            }
            
            //start spin sound
            if(startSounds)
            {
                // startSounds is set by Enter or a click on the start screen. spin.start() is
                // called each tick until the whirl begins.
                spin.start();

                // soundTime counts from 0 to 5 before the whirl starts, so spin leads it by five
                // ticks.
                if(soundTime >= 5)
                {
                    machinewhirl.setFramePosition(0);
                    machinewhirl.start();
                    startSounds = false;
                }
                
                else
                {
                    soundTime++;
                }
            }
	}
        
        
        
        /** 
         * checkLoadMenu() is called from the update thread - check(), and is used to remove the start screen
         * once it is ready to move onto the main menu. This is used to stop the startscreen from drawing itself
         *   
         * 
         */
        public void checkLoadMenu()
        {
            // The start screen is removed and the menu built once, then loadMenu is cleared. If
            // gameMenu throws, the flag stays set and the next tick tries again.
            if(loadMenu)
            {
                try 
                {
                    objects.remove(ss);
                    gameMenu();
                    loadMenu = false;
                } 
                catch (IOException | FontFormatException ex) 
                {
                    Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
	
	/** 
         * gameGFX() is called from the update thread - check()
         * and adds enemies and power ups to the screen, which are checked first to see if the game has started
         */
	public void gameGFX()
	{
            //powerUp method for power up control
            if(gameStarted && !deadmenuActive)
            {
                //powerup method to add power up triggers to the player's screen
                powerUp();
            
                //activate addEnemies method every 2.5 seconds
                addEnemies();
            }
            
            //if there is a storm
            storm();
	}
        
        
        
        /** 
         * storm() is called from gameGFX(), and brings about the storm effects while a storm is active,
         * and stops the storm and clears the rain once it is over
         * 
         */
        public void storm()
        {
            // Rain and shaking only happen during play. Behind the dead menu, or off the game, the
            // block below ends the storm instead.
            if(storm && !deadmenuActive)
            {
                //if there is a storm, make it rain and shake the screen
                if(gameStarted)
                {
                    //rain
                    rain();
                    
                    //disaster
                    earthQuake();
                }
            }
            
            // Any of these conditions ends the storm at once: the flag is cleared, the sound
            // stopped, and every rain particle marked dead for checkForDead.
            if(!gameStarted || !storm || deadmenuActive)
            {
                storm = false;
                
                if(stormclip.isRunning())
                {
                    stormclip.stop();
                }
                
                for(GameObject go : objects)
                {
                    //Object and String comparison in Java
                    if(go.getType().equals("rain"))
                    {
                        go.alive = false;
                    }
                }
            }
            
        }
	
        
        /** 
         * earthQuake() is called from the storm() method, and shakes the screen when the storm is active
         * 
         * 
         */
        public void earthQuake()
        {
            if(storm)
            {
                // The storm works in bands of stormTime. Shake size and storm volume climb to 0 dB
                // in the 350 to 450 band, then ease back to -10 dB before 599.
                if(stormTime < 50)
                {                        
                    Game.moveGL(rand.nextInt(2) - 4, rand.nextInt(2) - 4);
                    
                    // The value is in decibels and is set on stormclip on every tick of the band.
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(-8.0f);
                }
                
                if(stormTime > 50 && stormTime < 150)
                {
                    Game.moveGL(rand.nextInt(3) - 6, rand.nextInt(3) - 6);
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(-6.0f);
                }
                
                if(stormTime > 150 && stormTime < 350)
                {
                    Game.moveGL(rand.nextInt(4) - 8, rand.nextInt(4) - 8);
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(-4.0f);
                }
                
                //STORM GETS MORE RANDOM
                if(stormTime > 350 && stormTime < 450)
                {
                    Game.moveGL(rand.nextInt(10) - 20, rand.nextInt(10) - 20);
                    
                    //catastrophe
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(0.0f);
                    
                    // stormCheck is set when the storm trigger is picked up and cleared here. This
                    // makes the thunder and the mass kill happen once per storm, although this
                    // band lasts about 100 ticks.
                    if(stormCheck)
                    {
                        thunder.setFramePosition(0);
                        thunder.start();
                        
                        //kill all the enemies on the screen that are not already hit by lightning
				for(GameObject go : objects)
				{
                                    //Object and String comparison in Java
                                    if(go.getType().equals("enemy")) 
                                    {
                                        if(!go.lightning)
                                        {
                                            // Enemies with lightning set are left alone; every
                                            // other enemy dies for 300 points. Those without
                                            // turretTag count toward the kill streak in
                                            // checkForDead.
                                            go.alive = false;
                                            GameObject.addScore(300);
                                        }
                                    }
                                    //end enemy if
				}
				//end enemy loop of arraylist
                                    
                        stormCheck = false;
                    }
                }
                
                if(stormTime > 450 && stormTime < 500)
                {
                    Game.moveGL(rand.nextInt(5) - 10, rand.nextInt(5) - 10);
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(-1.0f);
                }
                
                if(stormTime > 500 && stormTime < 550)
                {
                    Game.moveGL(rand.nextInt(3) - 6, rand.nextInt(3) - 6);
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(-4.0f);
                }
                
                if(stormTime > 550 && stormTime < 599)
                {
                    Game.moveGL(rand.nextInt(2) - 4, rand.nextInt(2) - 4);
                    FloatControl volume = (FloatControl) stormclip.getControl(FloatControl.Type.MASTER_GAIN);
                    volume.setValue(-10.0f);
                }
                
                // This runs from 599 until rain() ends the storm past 600, reinitialising GL after
                // the shaking.
                if(stormTime >= 599)
                {
                    Game.initGL();
                }
            }
        }
        
        
        /** 
         * rain() is called from the storm method, and adds a rain particle to the screen at random intervals when the storm is active
         * 
         * 
         */
	public void rain()
	{
            // nextInt(4) returns 2 a quarter of the time, so about one tick in four adds a rain
            // particle.
            if((storm) && (rand.nextInt(4) == 2)) 
            {
                //spawn a blue rain particle
			Rain rain = new Rain(0, "blue");
			objects.add(rain);
            }
		
		// stormTime counts from 0 to 601 while the storm lasts, about ten seconds at the 60 ticks
		// a second that killStreak's 180 = 3 seconds assumes. The call after it passes 600 resets
		// it and ends the storm.
		if(storm && stormTime <= 600)
		{
			stormTime++;
		}
		
		else
		{
			stormTime = 0;
			stormclip.stop();
			storm = false;
		}
	}
	
	
	
	/** 
         * addEnemies() is called from the gameGFX method, and adds 3 enemies to the screen at the start of the game,
         * and then a wave of enemies every time the level counter reaches 150, growing the longer the player survives
         * 
         * 
         */
	public void addEnemies()
	{    
                //spawn 3 enemies at game start
		if(time == 10)
		{
                    // This runs only on the call where time is exactly 10. timer() raises time
                    // before gameGFX in the same update, so that value is seen once per game.
                    for(int StartingAmount= 3; StartingAmount > 0; StartingAmount--)
                    {	
                        //spawn enemy at random place on the screen
                        e = new Enemy(rand.nextInt(790), rand.nextInt(590));
                        // Starting enemies take x 0 to 789 and y 0 to 589; wave enemies below add
                        // 5 to each.
                        objects.add(e);
                        //add to the enemiesAlive number for information screen
                        enemiesAlive++;
                    }
		}
			
		//while the player is alive and the level counter is complete, spawn the next wave of enemies
                if(gameStarted && player.alive && level == 150)
                {
                    //the wave has time / 500 + 1 enemies, which increases slowly the longer the player lasts before dying
                    int ammount = time;
			
                    // Integer division, so the wave only grows by one enemy every 500 ticks of
                    // play.
                    ammount /= 500;
			
                    // The loop runs ammount + 1 times, so a wave is time / 500 + 1 enemies. At
                    // time 1200, 1200 / 500 = 2 and three enemies spawn; before time 500 each wave
                    // is a single enemy.
                    while(ammount >= 0)
                    {
                        //spawn enemy at random place on the screen
                        e = new Enemy(rand.nextInt(790) + 5, rand.nextInt(590) + 5);
                        objects.add(e);	
                        ammount--;
                        //add to the enemiesAlive number for information screen
                        enemiesAlive++;
                    }
                    
                    // level is set to 0 and then raised to 1 below, so later waves come 150 calls
                    // apart. The exact == 150 test relies on level being changed only here and in
                    // resetGame.
                    level = 0;
                    
                }
                //end level if
		level++;
	}
	
        
        
        /** 
         * checkForDead() is called from the update thread - check(), and gets rid of any dead objects from the arraylist
         * 
         * 
         */
        //method gets rid of dead objects
	public void checkForDead()
	{
            // This only runs while gameStarted. Objects marked dead on a menu stay in the list
            // until resetGame or backToMenu empties it.
            if(gameStarted)
            {
                //dead object arrayList
		ArrayList<GameObject> obj = new ArrayList<>();
                
                //loop through arraylist to find dead ones or live ones
                for(GameObject go : objects)
                {
                    if(!go.alive)
                    {
                        // A dead lightning object stops the bolt sound that powerUp started with a
                        // loop count.
                        if(go.getType().equals("lightning") && lightclip.isRunning())
                        {
                            lightclip.stop();
                        }
                        
                        // Each dead enemy lowers enemiesAlive and adds to the dead count. Together
                        // with the increments in addEnemies, this keeps the on-screen count in
                        // step with spawns.
                        if(go.getType().equals("enemy")) 
                        {
                            //get rid of enemy from alive enemy counter
                            enemiesAlive--;
                            
                            //only kills not made by the turret count towards the kill streak
                            if(!go.turretTag)
                            {
                                // Kills of enemies tagged for the turret by findClosest or
                                // findFurthest do not extend the streak. Every other kill, storm
                                // kills of untagged enemies included, adds to kNum and restarts
                                // the three-second window.
                                kNum++;
                                kTime = 0;
                            }
                            
                            //add the dead enemies counter number
                            GameObject.addDead();
                        }
			obj.add(go);
                    }
                }
                //loop through arraylist ends
                obj.toArray();
		// Dead objects are gathered into obj and removed after the loop, because removing from
		// objects inside the for-each would throw ConcurrentModificationException.
		objects.removeAll(obj);
            }
	}
	
	
	
	/** 
         * deadMenu() is called from the update thread - check(), and brings up the DeadMenu screen after the player and all enemies have
         * been destroyed. This takes into account the players score and high score to know whether or not a new high score has been set or not
         * 
         * 
         */
	public void deadMenu()
	{   
            // This fires only when the list is completely empty during a game, that is after the
            // player, every enemy and the GameDisplay added by play() are gone. Adding dMenu makes
            // the list non-empty again, so it runs once per death.
            if(gameStarted && objects.isEmpty())
            {
                try 
                {
                    //check to see if a new high score has been set, and spawn new dead menu object
                    dMenu = new DeadMenu(checkNewHighscore());
                    // checkNewHighscore has already written the file by now, so a new best score
                    // is kept even if building DeadMenu fails.
                    objects.add(dMenu);

                } 
                catch (FileNotFoundException ex) 
                {
                    Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
                }
                catch (IOException ex) 
                {
                    Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
                } catch (SQLException | ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
                    Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
                }
	   }
	}
        
        
        
        /** 
         * bump() creates a small shake/bump on the screen
         *  
         * 
         */
        public void bump()
        {
            // The shake runs for six calls (bumpTime 0 through 5). The next call zeroes the offset
            // and sets bumpActive, and every later call takes the else branch.
            if(bumpTime <= 5 && !bumpActive)
            {
                Game.moveGL(rand.nextInt(1) - 2, rand.nextInt(1) - 2);
                bumpTime++;
            }
            else
            {
                bumpTime = 0;
                Game.moveGL(0, 0);
                bumpActive = true;
            }
        }
        
        
        /** 
         * powerUp() is called from the gameGFX method, and adds to the screen all of the power up triggers and power ups themselves which can be collected
         * by the player, if they fly over them. These range from turrets to storms etc, which can help the player in their mission to destroy the swarms of alien
         * enemies. These have varying rarities, with some having a really low chance of being spawned. 
         * 
         * 
         */
        public void powerUp()
        {
            //getting the player
            GameObject p = null;
            // p stays null until play() adds a player, and again once checkForDead removes a dead
            // one. Every trigger below needs p != null to spawn.
            for(GameObject go : objects)
            {
                if(go.getType().equals("player"))
                {
                    p = go;
                }
            }
            
            //WhirlPool GENERATION
            //if none is active yet and the player is in the game
            if(Rand.newRand(350) == 175 && !activeWp && p != null)
            {
                // With playAsMusic's pitch argument at 3.0, warp plays at three times its normal
                // pitch.
                warp.playAsMusic(3.0f, 1.0f, false);
                
                //spawn new whirlPool trigger at a random place on the screen
                wpTrig = new WpTrig(rand.nextInt(770), rand.nextInt(570));
                objects.add(wpTrig);
                
                activeWp = true;
            }
            
            //check to see if the whirlPool has been collected
            if((wpTrig != null) && !wpTrig.alive)
            {
                // A trigger that dies by any route, not only pickup, frees the slot for the next
                // one.
                activeWp = false;
            }
            
            //check for a collision between the player and the whirlPool power up trigger
            if(activeWp && wpTrig.alive && Physics.checkCollisions(p, wpTrig) != null)
            {
                
                wave.playAsMusic(1.0f, 1.0f, false);
                
                //spawn new whirlPool power up at the wp trigger's place on the screen
                wp = new WhirlPool(wpTrig.getX(), wpTrig.getY());
                objects.add(wp);
                
                //destroy the trigger as it has been collected
                wpTrig.alive = false;
                
                //set false as both the wp trigger and the wp have been collected
                activeWp = false;
            }
            
            
            //LIGHTNING GENERATION
            //if none is active yet and the player is in the game
            if(Rand.newRand(300) == 250 && !activelight && p != null)
            {
                lightT.playAsMusic(1.0f, 1.0f, false);
                
                //spawn new lightning trigger at a random place on the screen
                lightTrig = new LightTrig(rand.nextInt(770), rand.nextInt(570));
                objects.add(lightTrig);
                
                activelight = true;
            }
            
            //check to see if the lightning has been collected
            if(lightTrig != null && !lightTrig.alive)
            {
                activelight = false;
            }
            
            //check for a collision between the player and the lightning trigger
            if(activelight && lightTrig.alive && Physics.checkCollisions(p, lightTrig) != null)
            {
                // The trigger is spent on contact even when no enemy is in range.
                lightTrig.alive = false;
                
                //find the objects near the player
                ArrayList<GameObject> obj = Game.sphereCollide(p.getX(), p.getY(), 300.0f);
                
                //for every enemy near the player, spawn a lightning object from the player to this enemy
                if(!obj.isEmpty())
                {
                    // Game.sphereCollide returns every object within 300 of the player, so enemies
                    // are filtered here and those with lightning set are skipped.
                    // lightclip.loop(4) plays the bolt sound once and loops back up to four more
                    // times.
                    for(GameObject go : obj)
                    {
                        if(go.alive)
                        {
                            //Object and String comparison in Java
                            if(go.getType().equals("enemy")) 
                            {
                                //make sure the enemy is not already been used for a lightning blast
                                if(!go.lightning)
                                {
                                    //start bolt loop sound effect
                                    lightclip.loop(4);
                                    
                                    //spawn new lightning from the player to the enemy
                                    lightning = new Lightning(p, go);
                                    objects.add(lightning);
                                    
                                    activelight = false;
                                }
                            }
                        }
                    }
                }
            }
            
            
            //ARMOUR GENERATION
            //if none is active yet and the player is in the game
            if(Rand.newRand(300) == 100 && !activeArmour && p != null)
            {
                //only if the player has no armour yet
                if(!p.armour)
                {
                    //start playing armour trig sound
                    artrig.setFramePosition(0);
                    artrig.start();

                    //spawn new Armour at a random place on the screen
                    armour = new Armour(rand.nextInt(770), rand.nextInt(570));
                    objects.add(armour);

                    // Armour only spawns while the player has none. Pickup sets p.armour, so no
                    // second armour appears until that flag is cleared.
                    activeArmour = true;
                }
            }
            
            //check to see if the Armour has been collected
            if(armour != null && !armour.alive)
            {
                activeArmour = false;
            }
            
            //check for a collision between the player and the Armour power up
            if(activeArmour && armour.alive && Physics.checkCollisions(p, armour) != null)
            {
                //start playing armour pick up sound
                ar.setFramePosition(0);
                ar.start();
                
                //destroy the trigger as it has been collected
                armour.alive = false;
                
                //set false as both the Armour trigger and the Armour have been collected
                activeArmour = false;
                
                //give the player armour
                p.armour = true;
            }
            
            
            //X2 GENERATION
            //if none is active yet and the player is in the game
            if(Rand.newRand(1200) == 600 && !activeX2 && p != null && !GameObject.x2)
            {
                //play the x2 trigger sound
                xtrig.setFramePosition(0);
                // x2 only spawns while GameObject.x2 is off, so a second multiplier trigger cannot
                // appear during one.
                xtrig.start();
                
                //spawn new x2 trigger at a random place on the screen
                x2Trig = new x2Trig(rand.nextInt(770), rand.nextInt(570));
                objects.add(x2Trig);
                
                activeX2 = true;
            }
        
            //check to see if the x2 has been collected
            if(x2Trig != null && !x2Trig.alive)
            {
                activeX2 = false;
            }
        
            //check for a collision between the player and the x2
            if(activeX2 && x2Trig.alive && Physics.checkCollisions(p, x2Trig) != null)
            {
                //play the x2 pickup sound
                x2.setFramePosition(0);
                x2.start();
                
                //set the x2 tick to play
                tick.setFramePosition(0);
                // tick plays from pickup until gameSounds stops it, when x2 ends or the player
                // dies.
                tick.start();
                
                //destroy the trigger as it has been collected
                x2Trig.alive = false;
                
                //set false as both the x2 trigger and the x2 have been collected
                activeX2 = false;
                
                //turn on x2
                GameObject.setX2(true);
            }
            
            
            //STORM GENERATION
            //if none is active yet and the player is in the game
            if(Rand.newRand(1200) == 650 && !activeStorm && secondTActive && !storm && p != null && GameObject.getScore() > 20000)
            {
                //set the thunder to play
                thunder.setFramePosition(0);
                // The storm trigger needs secondTActive from a 20-kill streak, a score above
                // 20000, and no storm already running.
                thunder.start();
              
                //spawn new storm trigger at a random place on the screen
                stormTrig = new StormTrig(rand.nextInt(770), rand.nextInt(570));
                objects.add(stormTrig);
                
                activeStorm = true;
            }
        
            //check to see if the storm has been collected
            if(stormTrig != null && !stormTrig.alive)
            {
                activeStorm = false;
            }
        
            //check for a collision between the player and the Storm
            if(activeStorm && stormTrig.alive && Physics.checkCollisions(p, stormTrig) != null)
            {
                stormclip.setFramePosition(0);
                stormclip.start();
                
                // stormTime and stormCheck are reset before storm is set, so the new storm starts
                // at the first band and gets its one mass kill.
                stormTime = 0;
                storm = true;
                stormCheck = true;
                //destroy the trigger as it has been collected
                stormTrig.alive = false;
                
                //set false as the storm trigger has been collected
                activeStorm = false;
            }
            //end storm if
            
            
            //LIGHTNING 2 GENERATION
            //if none is active yet and the player is in the game
            if(Rand.newRand(800) == 400 && !active2light && p != null && secondTActive)
            {
                // Lightning 2 also needs secondTActive.
                lightT.playAsMusic(1.0f, 1.0f, false);
                
                //spawn new lightning 2 trigger at a random place on the screen
                light2Trig = new Light2Trig(rand.nextInt(770), rand.nextInt(570));
                objects.add(light2Trig);
                
                active2light = true;
            }
            
            //check to see if the lightning has been collected
            if(light2Trig != null && !light2Trig.alive)
            {
                active2light = false;
            }
            
            //check for a collision between the player and the lightning 2 trigger
            if(active2light && light2Trig.alive && Physics.checkCollisions(p, light2Trig) != null)
            {
                light2Trig.alive = false;
                
                //set the lightning 2 sound effect
                beam.setFramePosition(0);
                // beamBool starts playBeam's countdown. active2light clears on the next call
                // through the alive check above.
                beam.start();
                
                //start the countdown to the second lightning
                beamBool = true;
            }
            
          //end new lightning if
            
        //TURRET GENERATION
        //if none is active yet and the player is in the game
        if(Rand.newRand(800) == 500 && !activeTurret && p != null && !turretOn && secondTActive)
        {
        //set the turret trigger to play
        turT.setFramePosition(0);
        // The turret trigger needs secondTActive and turretOn false.
        turT.start();
              
        //spawn new turret trigger at a random place on the screen
        turretTrig = new TurretTrig(rand.nextInt(770), rand.nextInt(570));
        objects.add(turretTrig);
                
        activeTurret = true;
        }
        
        //check to see if the turret trigger has been collected
        if(turretTrig != null && !turretTrig.alive)
        {
        activeTurret = false;
        }
        
        //check for a collision between the player and the turret trigger
        if(activeTurret && turretTrig.alive && Physics.checkCollisions(p, turretTrig) != null)
        {
        //set the turret to play
        tur.setFramePosition(0);
        tur.start();
                
        //spawn the turret
        t = new Turret(turretTrig.getX() + 20, turretTrig.getY() + 20);
        // The turret is placed 20 pixels along each axis from the trigger's position.
        objects.add(t);
                
        //destroy the trigger as it has been collected
        turretTrig.alive = false;
                
        activeTurret = false;
        }
       //end turret if
	}
        
        
        
        /** 
         * timer() is called from the update thread - check(), and keeps track of the time.
         */
	public void timer()
	{    
                if (gameStarted)
		{
			// time counts ticks of play. It sets when the first enemies arrive (10) and how big
			// waves are (per 500).
			time++;
		}
                
                else
                {
                    // menuTime only counts while no game runs, and gameMenu zeroes it.
                    menuTime++;
                }
                
                //incremental value so fps can only be toggled every 10 ticks
                fpsTime++;
                
                //increment click to make sure user can only click once
                clickTime++;
                
                //for the high score, instructions and options screens
                if(timecheck)
                {
                    // hstime counts only while a sub-screen has set timecheck and drops to 0
                    // otherwise, so each visit starts its back-button delay afresh.
                    hstime++;
                }
                
                else
                {
                    hstime = 0;
                }
	}
        
        
        
        /** 
         * gameLogic() is called from the update thread - check(), and does all of the behind the scenes games logic for the game i.e checks the killStreak.
         *
         */
        public void gameLogic()
        {
            if(gameStarted && !deadmenuActive)
            {
                // Streaks are only tallied during play, not behind the dead menu.
                killStreak();
            }
        }
        
        
        
        /** 
         * killStreak() is called from the gameLogic method, and calculates the kill streak given the time since the players last kill.
         *
         */
        public void killStreak()
        {
            // kTime counts ticks since the last kill not made by the turret, because checkForDead
            // zeroes it on each such kill. Once it reaches 180 the streak closes and is scored
            // here; until then it keeps counting in the else branch.
            if(kTime >= 180) //180 = 3 seconds
            {
                //if the player has killed enough enemies in the streak, allow secondTActive to be true so the later power ups can be accessed (lightning etc)
                if(kNum >= 20)
                {
                    // secondTActive stays true until resetGame clears it. It gates the storm,
                    // second lightning and turret triggers in powerUp.
                    secondTActive = true;
                }
                
                //sort out bonus to be awarded
                if(kNum >= 10 && kNum < 15)
                {
                    // Fewer than 10 kills leaves bonus at 0, because bonus is zeroed at every
                    // close and in resetGame. For example, 30 kills fall in the 25 to 34 band, so
                    // bonus is 16 and the score gains 30 * 16 = 480.
                    bonus = 4;
                }
                
                else if(kNum >= 15 && kNum < 25)
                {
                    bonus = 8;
                }
                
                else if(kNum >= 25 && kNum < 35)
                {
                    bonus = 16;
                }
                
                else if(kNum >= 35 && kNum < 50)
                {
                    bonus = 32;
                }
                
                else if(kNum >= 50 && kNum < 75)
                {
                    bonus = 64;
                }
                
                else if(kNum >= 75 && kNum < 100)
                {
                    bonus = 128;
                }
                
                else if(kNum >= 100 && kNum < 150)
                {
                    bonus = 256;
                }
                
                else if(kNum >= 150 && kNum < 250)
                {
                    bonus = 512;
                }
                
                else if(kNum >= 250 && kNum < 500)
                {
                    bonus = 1024;
                }
                
                else if(kNum >= 500 && kNum < 700)
                {
                    bonus = 2048;
                }
                
                else if(kNum >= 700 && kNum < 1000)
                {
                    bonus = 4096;
                }
                
                else if(kNum >= 1000)
                {
                    bonus = 8192;
                }
                
                // bonus is above 3 only when one of the bands above matched this call, which means
                // kNum is at least 10.
                if(bonus > 3)
                {
                    Player.kNum = Integer.toString(kNum);
                    Player.bonus = Integer.toString(bonus);
                    Player.killStreak = true;
                    
                    //add to the score
                    GameObject.addScore(kNum * bonus);
                    
                    //play killstreak music
                    killstreak.setFramePosition(0);
                    killstreak.start();
                }
                
                //reset kTime
                kTime = 0;
                
                //reset the kill streak number
                kNum = 0;
                
                //reset bonus
                bonus = 0;
            }
            
            else
            {
                kTime++;
            }
        }
        
        
        
	/** 
         * update() is called from the game class, and is responsible for the running of the
         * game logic and all its methods.
         * 
         * @throws java.io.FileNotFoundException 
         * @throws java.sql.SQLException 
         */
	public void update() throws FileNotFoundException, IOException, SQLException
	{
                //check if the start screen has finished and the main menu can be created
                checkLoadMenu();
            
		//carry out timer
		timer();

		//get rid of dead bodies
		checkForDead();
		
                //musics
                menuSounds();
		// The for-each over objects at the end of this method means no go.update() may add to or
		// remove from objects directly, or ConcurrentModificationException follows. Objects are
		// dropped by clearing alive, and checkForDead removes them on a later update. checkForDead
		// also runs before deadMenu, so the tick that removes the last object is the tick that
		// shows the dead menu.
		gameSounds();

                //add all gfx stuff to the screen e.g powerups and enemies
                gameGFX();
            
                //kill streaks
                gameLogic();
            
                //the dead menu after player dies
                deadMenu();
	    
            //fps
		fps();
                
		//loop through the game objects in the scene-graph
		for(GameObject go : objects)
		{
                    //run update method in each object
                    go.update();
		}
	}
	
	/** 
         * render() is called from the game class, and is responsible for rendering all of
         * the objects in the game.
         * 
         */
	public void render()
	{
            //traverse through the scene-graph to loop through all the game objects    
            for(GameObject go : objects)
            {
                //run methods in each object
                go.render();
            }
	}
        
 
        /** 
         * playBeam() is called from gameSounds and, once the beam has been collected,
         * waits a short time before starting the player's second lightning
         * 
         * 
         */
    public void playBeam()
    {
        // This runs inside gameSounds only while the start screen is off. After lightning 2 is
        // picked up it waits until l2Time passes 60, about a second, while beam plays.
        if(beamBool)
        {
            if(l2Time > 60)
            {
                // startLight2 is set on the Player created by the latest play().
                player.startLight2 = true;
                l2Time = 0;
                beamBool = false;
            }

            else
            {
                l2Time++;
            }
        }
    }

       
        
	/** 
         * sphereCollide() is called from when lightning or a turret is laid. It identifies
         * game objects which are within range so the turret can then attack them or the 
         * lightning knows whether the game object needs to be killed.
         * 
         * @param x is the x-coordinate used to measure the distance of game objects from the turret
         * @param y is the y-coordinate used to measure the distance of game objects from the turret
         * @param radius is the turrets radius and the maximum distance it can reach.
         * 
         * @return ArrayList that holds game objects found within the turrets radius
         */
	public ArrayList<GameObject> sphereCollide(float x, float y, float radius) 
	{
		// The test is strictly less than radius, for every object type. An object standing exactly
		// at (x, y) is returned too, so callers filter by type and identity.
		ArrayList<GameObject> res = new ArrayList<>();
		
                //loops through all game objects in the game
                for(GameObject go : objects)
                {
                    //check to see if a match is found and add to 
                    if(dist(go.getX(), go.getY(), x, y) < radius)
                    {
                        res.add(go);
                    }
                }
		return res;
	}
	
	
	
	/** 
         * dist() is called from turret & bullet when checking to see if enemies have been 
         * close to it. It finds the distance from two points and returns them. It uses float
         * for visual accuracy as opposed to integer
         * 
         * @param x1 is the x coordinate of the first point
         * @param y1 is the y coordinate of the first point
         * @param x2 is the x coordinate of the second point
         * @param y2 is the y coordinate of the second point
         * 
         * @return distance - float
         */
	public static float dist(float x1, float y1, float x2, float y2) 
	{
		double x = x2 - x1;
		double y = y2 - y1;
                
		// The differences are squared in double before the cast back to float. For example, (0, 0)
		// to (3, 4) gives sqrt(9 + 16) = 5.
		return (float) Math.sqrt(x*x+y*y);
	}
	
	
	/** 
	 * getHighScore() is called from the constructor, resetGame() and checkNewHighscore(), and is used to get the value of the high
	 * score from the high score text file, and return this value to whatever called this method
         * 
         * 
	 * @return Integer Parsed From The Highscore Text File
	 * @throws FileNotFoundException
	 * @throws IOException 
         * 
	 */
	 public static int getHighScore() throws FileNotFoundException, IOException
	 {
            // A relative File path resolves against the working directory, unlike the sounds
            // loaded through ResourceLoader.
            try(BufferedReader br = new BufferedReader(new FileReader(new File("data/highscore.txt"))))
            {
                //highscore string
               String score = br.readLine();

                // Only the first line is read. An empty file gives a null line and non-numeric
                // text gives a bad one; either way Integer.parseInt throws NumberFormatException,
                // which is not among the declared exceptions. A missing file throws
                // FileNotFoundException, which the constructor passes on.
                return Integer.parseInt(score);
            }
	 }
	 
	 
	 
	/** 
         * setHighscore() is called from checkNewHighscore() and resetHighscore(), and is used to set the score, which will be 
         * put in the highscore.txt file
         * 
         * @param score IS THE SCORE TO GO IN THE SCORE FILE
         * @throws IOException 
         */
	public static void setHighscore(int score) throws IOException
	{
            // FileWriter truncates the file, so afterwards it holds just the new score on one
            // line, the form getHighScore reads back.
            try(PrintWriter pw = new PrintWriter(new FileWriter(new File("data/highscore.txt")))) 
            {
		pw.println(score);
                pw.flush();
                pw.close();	
            }
	}
	
	
	
	/** 
         * checkNewHighscore() is called from the deadMenu method, and is used to get the local
         * variable of score, and check it against the highscore - if the value of score is higher than this,
         * then highscore is set as the value of score
         * 
         * @return true if a new high score has been set, false otherwise
         * @throws FileNotFoundException
         * @throws IOException 
         */
	public boolean checkNewHighscore() throws FileNotFoundException, IOException
	{	    
		// The file is read again here rather than compared with the value handed to
		// GameObject.setHighScore at startup or reset.
		int score = GameObject.getScore();
		
		//if score is a high score then set the score to be the high score
		if(score > getHighScore())
		{
			// Only a strictly higher score is saved; equalling the best returns false.
			setHighscore(score);
			
			return true;
		}
		
		//if the score isnt a high score then dont display the add 'new highscore'
		return false;
	}
        
        
        
        /** 
         * resetHighscore() is called from the update thread - check(), and simply resets 
         * the highscore text file and initialises the value to 0
         * 
         * @throws IOException 
         */
	public static void resetHighscore() throws IOException
	{
		//reset score to 0
		setHighscore(0);
	}
        
        
        /** 
         * trigFPS() is called from the getInput method, and is used for toggling the FPS on and off
         * 
         */
        public void trigFPS()
        {
            // Toggling needs 10 ticks of fpsTime since the last toggle, so a held click cannot
            // flip the counter back straight away.
            if(fpsTime >= fpsTrig + 10)
            {
                if(!fpsOn)
                {
                    fpsOn = true;
                    // Neither moved while the counter was off, so the first window starts now.
                    lastFPS = getTime();
                    fps = 0;
                }
                
                else
                {
                    fpsOn = false;
                }
                
                // The toggle time is recorded so the next toggle is measured from it.
                fpsTrig = fpsTime;
            }
        }// end triggerFPS
        
        
        /** 
         * findClosest() is called from the Turret method getDst(), and uses a similar method to the sphereCollide
         * method to get back an arraylist, and then check the arraylist for a closeness of enemies that the lightning
         * can be laid between and kill, so it will always try and go for the closest one to the player.
         * 
         * @param g IS THE GAMEOBJECT THAT FINDCLOSEST IS SEARCHING FROM, SO IT CAN RETURN THE ENEMY TO BE SHOT AT
         * @return THE ENEMY TO BE SHOT AT
         */
        
        public static GameObject findClosest(GameObject g)
        {
            ArrayList<GameObject> inRange;
            float closest = 0;
            GameObject enemy = null;
            
            //get the objects in range, a short range for the turret
            if(g.getType().equals("turret"))
            {
                // A turret searches 150 around itself; any other source searches 1000.
                inRange = Game.sphereCollide(g.getX(), g.getY(), 150f);
            }
            else
            {
                inRange = Game.sphereCollide(g.getX(), g.getY(), 1000f);
            }
            
            //loop through objects 
            for(GameObject go : inRange)
            {
                //Object and String comparison in Java
                if(go.getType().equals("enemy")) 
                {
                    // Candidates are alive enemies other than g, with startLight2, lightning and
                    // young all false.
                    if(go.alive && go != g)
                    {
                        //make sure not selecting the initiating enemy and that it isnt the one that the player is selecting
                        if(!go.startLight2 && !go.lightning && !go.young)
                        {
                            float distance = dist(go.getX(), go.getY(), g.getX(), g.getY());

                            //if closest is 0 then set closest to distance else if distance is less than closest then set closest to distance
                            if(closest == 0)
                            {
                                // closest == 0 means nothing has been chosen yet. The first
                                // candidate takes the slot, and later ones take it only if nearer.
                                closest = distance;

                                enemy = go;
                            }

                            else if(distance < closest)
                            {
                                closest = distance;

                                enemy = go;
                            }
                        }
                    }
                }
            }
            
            //if this is not null and the source is the turret, set turretTag to true so we know if the player or the turret made the kill
            if(enemy != null)
            {
                //Object and String comparison in Java
                if(g.getType().equals("turret"))
                {
                    // Tagging on selection makes the enemy's later death skip the kill streak in
                    // checkForDead.
                    enemy.turretTag = true;
                }
            }
            
            //return enemy
            return enemy;
        }
        
        
        /** 
         * findFurthest() is called from the Turret method getDst(), and uses exactly the same method
         * as findClosest() except it always finds the furthest enemy away from it.
         * 
         * @param g IS THE GAMEOBJECT THAT FINDFURTHEST IS SEARCHING FROM, SO IT CAN RETURN THE ENEMY TO BE SHOT AT
         * @return THE ENEMY TO BE SHOT AT
         */
        public static GameObject findFurthest(GameObject g)
        {
            ArrayList<GameObject> inRange;
            float furthest = 0;
            GameObject enemy = null;
            
            //get the objects in range, a short range for the turret
            if(g.getType().equals("turret"))
            {
               inRange = Game.sphereCollide(g.getX(), g.getY(), 150f);
            }
            else
            {
                inRange = Game.sphereCollide(g.getX(), g.getY(), 1000f);
            }
            
            //loop through objects 
            for(GameObject go : inRange)
            {
                //Object and String comparison in Java
                if(go.getType().equals("enemy")) 
                {
                    if(go.alive && go != g)
                    {
                        //make sure not selecting the initiating enemy and that it isnt the one that the player is selecting
                        if(!go.startLight2 && !go.lightning && !go.young)
                        {
                            float distance = dist(go.getX(), go.getY(), g.getX(), g.getY());

                            //if furthest is 0 then set furthest to distance else if distance is greater than furthest then set furthest to distance
                            if(furthest == 0)
                            {
                                // furthest == 0 means nothing has been chosen yet. The first
                                // candidate takes the slot, and later ones take it only if further
                                // away.
                                furthest = distance;

                                enemy = go;
                            }
                            else if(distance > furthest)
                            {
                                furthest = distance;

                                enemy = go;
                            }
                        }
                    }
                }
            }
            
            //if this is not null and the source is the turret, set turretTag to true so we know if the player or the turret made the kill
            if(enemy != null)
            {
                //Object and String comparison in Java
                if(g.getType().equals("turret"))
                {
                    // As in findClosest, a turret's target is tagged so its death does not count
                    // toward the streak.
                    enemy.turretTag = true;
                }
            }
            
            //return enemy
            return enemy;

        }
        
        
        public static void setStorm(boolean storm)
        {
            // This sets only the shared flag. stormTime and stormCheck are reset by the pickup in
            // powerUp, not here.
            GEngine.storm = storm;
        }
	
        
        
        /** 
	 * loadAudio() is called from the constructor
	 * 
         * 
         * @throws IOException
         * @throws FontFormatException
         * @throws LineUnavailableException
	 * 
	 */
        private void loadAudio() throws IOException, FontFormatException, LineUnavailableException 
        {
            try
            {
		/**
                 * BACKGROUND MUSIC GENERATION
                 */
		File soundFile = new File("audio/backmusic.wav");
                
                /**
                 * lightning clip
                 */
		File soundFile2 = new File("audio/spark.wav");

                /**
                 * ARMOUR TRIGGER CLIP
                 */
                File soundFile3 = new File("audio/armourtrig.wav");
                
                /**
                 * ARMOUR PICKUP CLIP
                 */
                File soundFile4 = new File("audio/armour.wav");
                
                /**
                 * blip
                 */
                File soundFile5 = new File("audio/blip2.wav");
                
                /**
                 * xtrig
                 */
                File soundFile6 = new File("audio/xtrig.wav");
                
                /**
                 * x2 pickup
                 */
                File soundFile7 = new File("audio/x2.wav");
                
                /**
                 * tick x2
                 */
                File soundFile8 = new File("audio/tick.wav");
                
                /**
                 * storm
                 */
                 File soundFile9 = new File("audio/storm.wav");
                 
                 /**
                  * storm explosion
                  */
                  File soundFile10 = new File("audio/thunder.wav");
                  
                  /**
                   * beam
                   */
                  File soundFile11 = new File("audio/beam.wav");
                  
                  /**
                   * spin
                   */
                  File soundFile12 = new File("audio/spin.wav");
                  
                  /**
                   * machinewhirl
                   */
                  File soundFile13 = new File("audio/whirl.wav");
                  
                  /**
                   * turret
                   */
                  File soundFile14 = new File("audio/turret.wav");
                  
                  /**
                   * turret trigger
                   */
                  File soundFile15 = new File("audio/turretTrig.wav");
                  
                  /**
                   * killstreak
                   */
                  File soundFile16 = new File("audio/killstreak.wav");
                  
                  
		// All sixteen streams are opened before any clip. A file in a format AudioSystem cannot
		// read therefore leaves every clip below unassigned; that exception is logged, and the
		// Slick sounds after this block still load. A missing file instead raises IOException,
		// which the outer handler catches, and then the Slick sounds are skipped too.
		try 
                {
			//Pass file to AudioInputStream for Clip to read
			AudioInputStream audioIn = AudioSystem.getAudioInputStream(soundFile);
			AudioInputStream audioIn2 = AudioSystem.getAudioInputStream(soundFile2); 
                        AudioInputStream audioIn3 = AudioSystem.getAudioInputStream(soundFile3);
                        AudioInputStream audioIn4 = AudioSystem.getAudioInputStream(soundFile4);
                        AudioInputStream audioIn5 = AudioSystem.getAudioInputStream(soundFile5);
                        AudioInputStream audioIn6 = AudioSystem.getAudioInputStream(soundFile6);
                        AudioInputStream audioIn7 = AudioSystem.getAudioInputStream(soundFile7);
                        AudioInputStream audioIn8 = AudioSystem.getAudioInputStream(soundFile8);
                        AudioInputStream audioIn9 = AudioSystem.getAudioInputStream(soundFile9);
                        AudioInputStream audioIn10 = AudioSystem.getAudioInputStream(soundFile10);
                        AudioInputStream audioIn11 = AudioSystem.getAudioInputStream(soundFile11);
                        AudioInputStream audioIn12 = AudioSystem.getAudioInputStream(soundFile12);
                        AudioInputStream audioIn13 = AudioSystem.getAudioInputStream(soundFile13);
                        AudioInputStream audioIn14 = AudioSystem.getAudioInputStream(soundFile14);
                        AudioInputStream audioIn15 = AudioSystem.getAudioInputStream(soundFile15);
                        AudioInputStream audioIn16 = AudioSystem.getAudioInputStream(soundFile16);
                        
			// getClip and open can throw LineUnavailableException, which is not caught here and
			// leaves the constructor.
			clip = AudioSystem.getClip();
			clip.open(audioIn);
                        
                        blip2 = AudioSystem.getClip();
			blip2.open(audioIn5);
                        
                        lightclip = AudioSystem.getClip();
			lightclip.open(audioIn2);
                        
                        artrig = AudioSystem.getClip();
                        artrig.open(audioIn3);
                        FloatControl volume = (FloatControl) artrig.getControl(FloatControl.Type.MASTER_GAIN);
                        // MASTER_GAIN is in decibels, so -8 is a cut and the positive values
                        // further down are boosts. A value outside the control's minimum and
                        // maximum throws IllegalArgumentException.
                        volume.setValue(-8);
                        
                        ar = AudioSystem.getClip();
                        ar.open(audioIn4);
                        FloatControl volume2 = (FloatControl) ar.getControl(FloatControl.Type.MASTER_GAIN);
                        volume2.setValue(-9);
                        
                        xtrig = AudioSystem.getClip();
                        xtrig.open(audioIn6);
                        
                        x2 = AudioSystem.getClip();
                        x2.open(audioIn7);
                        
                        tick = AudioSystem.getClip();
                        tick.open(audioIn8);
                        FloatControl volume3 = (FloatControl) tick.getControl(FloatControl.Type.MASTER_GAIN);
                        volume3.setValue(5);
                        
                        stormclip = AudioSystem.getClip();
                        stormclip.open(audioIn9);
                        
                        thunder = AudioSystem.getClip();
                        thunder.open(audioIn10);
                        FloatControl volume4 = (FloatControl) thunder.getControl(FloatControl.Type.MASTER_GAIN);
                        volume4.setValue(-5);
                        
                        beam = AudioSystem.getClip();
                        beam.open(audioIn11);
                        
                        spin = AudioSystem.getClip();
                        spin.open(audioIn12);
                        
                        machinewhirl = AudioSystem.getClip();
                        machinewhirl.open(audioIn13);
                        
                        tur = AudioSystem.getClip();
                        tur.open(audioIn14);
                        FloatControl volume5 = (FloatControl) tur.getControl(FloatControl.Type.MASTER_GAIN);
                        // +6 dB roughly doubles the turret sound's amplitude, since 10^(6/20) is
                        // about 2.
                        volume5.setValue(6);
                        
                        turT = AudioSystem.getClip();
                        turT.open(audioIn15);
                        
                        killstreak = AudioSystem.getClip();
                        killstreak.open(audioIn16);
                        FloatControl volume6 = (FloatControl) killstreak.getControl(FloatControl.Type.MASTER_GAIN);
                        volume6.setValue(5.5f);
                        
                        // Each clip holds its own copy of the sound once opened, so the files are
                        // closed.
                        for (AudioInputStream in : new AudioInputStream[] {audioIn, audioIn2, audioIn3, audioIn4, audioIn5, audioIn6, audioIn7, audioIn8,
                                audioIn9, audioIn10, audioIn11, audioIn12, audioIn13, audioIn14, audioIn15, audioIn16})
                        {
                            in.close();
                        }
		}
                catch (UnsupportedAudioFileException ex) 
                {
			Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
		}
                
		// These are Slick Audio objects read through ResourceLoader. They play with
		// playAsSoundEffect or playAsMusic, taking pitch then gain, rather than through Clip.
		wind = AudioLoader.getAudio("WAV", ResourceLoader.getResourceAsStream("audio/wind.wav"));
		blip = AudioLoader.getAudio("WAV", ResourceLoader.getResourceAsStream("audio/blip.wav"));
                lowhum = AudioLoader.getAudio("WAV", ResourceLoader.getResourceAsStream("audio/lowhum.wav"));
                warp = AudioLoader.getAudio("WAV", ResourceLoader.getResourceAsStream("audio/warp.wav"));
                wave = AudioLoader.getAudio("WAV", ResourceLoader.getResourceAsStream("audio/wave.wav"));
                lightT = AudioLoader.getAudio("WAV", ResourceLoader.getResourceAsStream("audio/ltrig.wav"));
            }
            catch (IOException ex) 
            {
		Logger.getLogger(GEngine.class.getName()).log(Level.SEVERE, null, ex);
		
            }
	}
	
}//GEngine
