import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MobidicEnTr extends MIDlet {

    public Hashtable indexList = new Hashtable();

    public Display display = null;

	//Ana Formların imageleri
	public static Image impLogo;
	public static Image impBG;

	public Vector results = new Vector();

    public String strInputString = null;

    public String strRecordCount = "8";

    public MobidicEnTr() {
        display = Display.getDisplay(this);
    }

    public void startApp() 
	{
		// On resume after pauseApp the screen the user left is still current; start only once.
		if (display.getCurrent() != null)
			return;

		//initialize images
		try
		{
			// Both images are static and loaded here before the splash is created, because
			// SplashScreen.paint reads impLogo's height; if loading fails they stay null.
			this.impLogo = Image.createImage("/startup.png");
			this.impBG = Image.createImage("/logo.png");
		}
		catch(IOException e)
		{
			
		}

		//First display a spash screen
        display.setCurrent(new SplashScreen(this));

		//Hashtable hold the index data
		for(int i=0; i<IndexData.indexPairs.length/2; i++)
			this.indexList.put(
				IndexData.indexPairs[2*i], 
				IndexData.indexPairs[(2*i)+1]);

    }

    public void pauseApp() 
	{

	}

    public void destroyApp(boolean unconditional) 
	{

    }

    /**
     * destroyApp is called by hand first, because MIDP does not call it after notifyDestroyed.
     */
    public void Exit()
    {
        this.destroyApp(false);
        this.notifyDestroyed();
    }

	/**
	 * System.gc is only a request; the 30 ms sleep gives the collector a moment before the caller
	 * builds its next screen.
	 */
	public void RequestGC()
	{
		System.gc();
		try
		{
			Thread.sleep(30);
		}
		catch(InterruptedException e)
		{

		}
	}



}
