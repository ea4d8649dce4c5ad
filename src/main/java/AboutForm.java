import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

/**
 * Shows the about text from IndexData with a single back command.
 */
public final class AboutForm extends Form implements CommandListener {

	private final MobidicEnTr app;
	// Class variables
	private Command backCommand = new Command("Geri", Command.BACK, 1);

	// constructor
	public AboutForm(MobidicEnTr app) {
		super("Hakkında");
		this.app = app;
		String aboutText = IndexData.getAboutText(app);
		// add the text entry
		this.append(new StringItem(null, aboutText));
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}

	// this is called when the user selects a command
	public final void commandAction(Command c, Displayable s) {
		// Back is the only command, so any command opens a new SearchForm.
		app.display.setCurrent(new SearchForm(app));
	}
}
