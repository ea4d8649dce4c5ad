import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public final class ResultsList extends List implements CommandListener {

	private final MobidicEnTr app;
	// Class variables
	private int[] itemIndexes;
	private Command translateCommand = new Command("Çevir", Command.ITEM, 1);
	private Command newSearchCommand = new Command("Yeni arama",
			Command.ITEM, 1);
	private Command nextCommand = new Command("Sonraki", Command.ITEM, 1);
	private Command backCommand = new Command("Geri", Command.BACK, 1);

	// Constructor
	public ResultsList(MobidicEnTr app) {
		// Call constructor for super class
		super("Sonuçlar", List.IMPLICIT);
		this.app = app;
		String result = null;
		// itemIndexes[i] holds the list position returned by append for results entry i.
		itemIndexes = new int[app.results.size() + 1];
		// add the entire words to the list
		for (int i = 0; i < app.results.size(); ++i) {
			// get the first part of the result which is required
			result = (String) app.results.elementAt(i);
			// Every entry in results contains '=', because search and loadEntries only store
			// records they split on it or checked for it; only the part before it is listed.
			result = result.substring(0, result.indexOf('='));
			// add to list string
			itemIndexes[i] = append(result, null);
		}
		this.addCommand(translateCommand);
		this.addCommand(nextCommand);
		this.addCommand(newSearchCommand);
		this.addCommand(backCommand);
		this.setCommandListener(this);
	}

	// This is called when the user selects a command
	public final void commandAction(Command c, Displayable s) {
		// Back and new search both open a new SearchForm. Any other command, including the
		// implicit list's select action, opens the translation of the selected row.
		if (c == backCommand) {
			// Display the search form again when the user selects back
			app.display.setCurrent(new SearchForm(app));
		} else {
			if (c == newSearchCommand) {
				// Display the search form when user selects new search
				app.display.setCurrent(new SearchForm(app));
			} else {
				if (c == nextCommand) {
					// Search again starting from the last listed word
					app.RequestGC();
					// The next page is searched from the last listed word. Because the search
					// stops at the first word at or after it, that word appears again at the top.
					String sonEleman = (String) app.results
							.elementAt(app.results.size() - 1);
					sonEleman = sonEleman.substring(0, sonEleman
							.indexOf('='));
					System.out.println("sonEleman: "+sonEleman);
					app.display.setCurrent(new SearchScreen(app,
							sonEleman));
				} else {
					// Show the translation of the selected word
					app.display.setCurrent(new TranslationForm(app,
							itemIndexes[this.getSelectedIndex()]));
				}
			}
		}
	}
}
