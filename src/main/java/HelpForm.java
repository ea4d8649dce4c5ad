import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Static help text with a single back command.
 */
public final class HelpForm extends Form implements CommandListener {

	private final MobidicEnTr app;
	// Class variables
	private Command backCommand = new Command("Geri", Command.BACK, 1);

	// Constructor
	public HelpForm(MobidicEnTr app) {
		super("Yardım");
		this.app = app;
		// Help text
		String helpStr = "Aramak istediğiniz kelimeyi girdikten sonra ara tuşuna basınız."
				+ "\n"
				+ "Çıkan listede istediğiniz kelimenin üzerine geldikten sonra Çevir tuşuna basınız.";
		// Add the text to the help form
		this.append(new StringItem(null, helpStr));
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}

	// this is called when the user selects a command
	public final void commandAction(Command c, Displayable s) {
		// Back is the only command, so any command opens a new SearchForm instead of returning to
		// an earlier screen.
		app.display.setCurrent(new SearchForm(app));
	}
}
