/*
 * Paints a white screen with the startup logo centred, then, on a thread started by the
 * constructor, waits 2.5 seconds, requests garbage collection and replaces itself with a new
 * SearchForm.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class SplashScreen extends Canvas implements Runnable
{
    private final MobidicEnTr midlet;

    private volatile Thread thread = null;

    public SplashScreen(MobidicEnTr midlet)
    {
        this.midlet = midlet;
        thread = new Thread(this);
        thread.start();
    }

    public final void run()
    {
        // serviceRepaints forces the logo to be drawn before the sleep begins.
        repaint();
        serviceRepaints();

		try
		{
			Thread.sleep(2500);
		}
		catch(InterruptedException e)
		{

		}

		midlet.RequestGC();

		//Now make first form
        midlet.display.setCurrent(new SearchForm(midlet));

    }

	public final void paint(Graphics g){
        g.setColor(0xffffff);

		g.fillRect(
			0, 
			0, 
			this.getWidth(), 
			this.getHeight());

		// Vertically centres the logo, e.g. height 320 and logo 100 gives y=110.
		int y = this.getHeight()/2 - MobidicEnTr.impLogo.getHeight()/2;
		int x = this.getWidth()/2;


		g.drawImage(MobidicEnTr.impLogo, x, y, Graphics.HCENTER | Graphics.TOP);

	}
 

}
