import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Test helper: runs the MIDlet in MicroEmulator's headless device and works it as the phone's
 * soft keys do.
 */
final class Phone {

	private Phone() {
	}

	/** Starts a fresh MobidicEnTr and returns the first screen it shows. */
	static Displayable start() throws InterruptedException {
		Headless.main(new String[] { "--appclassloader", "system", "MobidicEnTr" });
		return waitFor(Displayable.class);
	}

	/** Starts a fresh MobidicEnTr and waits for its search form. */
	static SearchForm startSearchForm() throws InterruptedException {
		start();
		return waitFor(SearchForm.class);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Waits up to ten seconds for a screen of the given type. */
	static <T extends Displayable> T waitFor(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 200 && !type.isInstance(current()); i++) {
			Thread.sleep(50);
		}
		assertTrue("expected " + type.getName() + ", shown: " + current(), type.isInstance(current()));
		return type.cast(current());
	}

	/** Selects the command with this label on the screen shown. */
	static void press(String label) {
		Displayable screen = current();
		for (Object ui : display().getCurrentUI().getCommandsUI()) {
			Command command = ((CommandUI) ui).getCommand();
			if (command.getLabel().equals(label)) {
				display().commandAction(command, screen);
				return;
			}
		}
		fail("no command " + label + " on " + screen);
	}

	static TextField inputField(SearchForm form) {
		return (TextField) form.get(1);
	}

	/** Types the text into the search form shown and selects Ara. */
	static void search(String text) {
		inputField((SearchForm) current()).setString(text);
		press("Ara");
	}

	/** Waits for the wait screen, then for the results list that follows it. */
	static ResultsList results() throws InterruptedException {
		waitFor(SearchScreen.class);
		return waitFor(ResultsList.class);
	}

	/** The rows of a list, top first. */
	static java.util.List<String> rows(List list) {
		java.util.List<String> rows = new java.util.ArrayList<String>();
		for (int i = 0; i < list.size(); i++) {
			rows.add(list.getString(i));
		}
		return rows;
	}

	/** The text of the form's only item. */
	static String text(Form form) {
		return ((StringItem) form.get(0)).getText();
	}
}
