import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Entry form whose text field starts with the previous query, limited to 30 characters.
 */
public final class SearchForm extends Form implements CommandListener {

	private final MobidicEnTr app;
	// Class variables
	private TextField inputField;
	private Command searchCommand = new Command("Ara", Command.ITEM, 1);
	private Command helpCommand = new Command("Yardım", Command.ITEM, 1);
	private Command aboutCommand = new Command("Hakkında", Command.ITEM, 1);
	private Command exitCommand = new Command("Çıkış", Command.EXIT, 1);

	// Constructor
	public SearchForm(MobidicEnTr app) {
		super("Ara");
		this.app = app;
		// Set up the input field
		inputField = new TextField("Aranacak kelime:", this.app.strInputString,
				30, TextField.ANY);
		inputField.setMaxSize(30);
		// Add the components to search screen
		this.append("  \n ");
		this.append(inputField);
		this.addCommand(searchCommand);
		this.addCommand(helpCommand);
		this.addCommand(aboutCommand);
		this.addCommand(exitCommand);
		this.setCommandListener(this);
	}

	// this is called when the user selects a commad
	public final void commandAction(Command c, Displayable s) {
		if (c == exitCommand) { // "Exit" command
			app.Exit();
		} else // "About" command
		if (c == aboutCommand) {
			app.display.setCurrent(new AboutForm(app));
		} else // "Help" command
		if (c == helpCommand) {
			// Display the help form
			app.display.setCurrent(new HelpForm(app));
		} else { // "Search" command
			// Any command other than exit, about or help counts as search. Blank input is ignored,
			// and the query is stored trimmed and lowercased because SearchScreen compares it with
			// lowercased dictionary words.
			if (inputField.getString().trim().length() > 0) {
				// Set the input search string
				app.strInputString = inputField.getString().trim()
						.toLowerCase();
				// Display the search screen and do the search
				app.RequestGC();
				app.display.setCurrent(new SearchScreen(app));
			}
		}
	}
}
