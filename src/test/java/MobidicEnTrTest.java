/*
 * Checks that launch shows a splash screen and then a search form titled "Ara" with an empty
 * field, that the help and about commands open their forms and "Geri" returns to the search form,
 * that "Çıkış" ends the MIDlet, and that a blank query changes nothing. Each test starts the
 * MIDlet through Phone and works it by soft-key labels, then polls for the expected screen instead
 * of checking it at once.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The start and the search form's own commands, through the MIDlet in MicroEmulator's headless
 * device.
 */
public class MobidicEnTrTest {

	@Test
	public void startShowsSplashThenEmptySearchForm() throws Exception {
		// The first screen shown must be the splash, before the search form replaces it.
		assertTrue(Phone.start() instanceof SplashScreen);
		SearchForm form = Phone.waitFor(SearchForm.class);
		assertEquals("Ara", form.getTitle());
		assertEquals("", Phone.inputField(form).getString());
	}

	@Test
	public void helpShowsItsTextAndGoesBack() throws Exception {
		Phone.startSearchForm();
		Phone.press("Yardım");
		HelpForm help = Phone.waitFor(HelpForm.class);
		assertEquals("Yardım", help.getTitle());
		assertTrue(Phone.text(help).startsWith("Aramak istediğiniz kelimeyi girdikten sonra"));
		Phone.press("Geri");
		Phone.waitFor(SearchForm.class);
	}

	@Test
	public void aboutShowsItsTextAndGoesBack() throws Exception {
		Phone.startSearchForm();
		Phone.press("Hakkında");
		AboutForm about = Phone.waitFor(AboutForm.class);
		assertEquals("Hakkında", about.getTitle());
		// The form must show exactly the text IndexData builds for the running MIDlet, which the
		// cast requires to be a MobidicEnTr.
		assertEquals(IndexData.getAboutText((MobidicEnTr) MIDletBridge.getCurrentMIDlet()), Phone.text(about));
		Phone.press("Geri");
		Phone.waitFor(SearchForm.class);
	}

	@Test
	public void exitEndsTheMidlet() throws Exception {
		Phone.startSearchForm();
		Phone.press("Çıkış");
		// Polls up to 100 times at 50 ms, about five seconds, until the current MIDlet is no
		// longer a MobidicEnTr; the assert below reports a timeout.
		for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() instanceof MobidicEnTr; i++) {
			Thread.sleep(50);
		}
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof MobidicEnTr);
	}

	@Test
	public void blankInputIsIgnored() throws Exception {
		SearchForm form = Phone.startSearchForm();
		MobidicEnTr app = (MobidicEnTr) MIDletBridge.getCurrentMIDlet();
		Phone.search("   ");
		// No screen change is expected, so there is nothing to wait for and a fixed pause is used;
		// the same form instance must still be shown and strInputString still null.
		Thread.sleep(300);
		assertSame(form, Phone.current());
		assertNull(app.strInputString);
	}
}
