/*
 * Types queries into the search form, waits for the wait screen and then the results list, and
 * checks the listed rows over the sample dictionary. It also checks paging with "Sonraki", the
 * translation form opened with "Çevir", the not-found path, and the way back through "Geri" and
 * "Yeni arama".
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/**
 * Search, results, translation and paging over the sample dictionary, through the MIDlet in
 * MicroEmulator's headless device.
 */
public class SearchTest {

	/**
	 * Starts the MIDlet again for each call, so every test that uses it begins from an empty
	 * search form.
	 */
	private static ResultsList search(String word) throws InterruptedException {
		Phone.startSearchForm();
		Phone.search(word);
		return Phone.results();
	}

	@Test
	public void searchListsEightWordsFromTheMatchIntoTheNextFile() throws Exception {
		// The page for "bat" holds eight rows, beginning with the matched word itself.
		assertEquals(Arrays.asList("bat", "bath", "bay", "cab", "cage", "cake", "call", "calm"),
				Phone.rows(search("bat")));
	}

	@Test
	public void translateShowsEachPairDecodedAndGoesBack() throws Exception {
		ResultsList list = search("fat");
		list.setSelectedIndex(0, true);
		Phone.press("Çevir");
		TranslationForm form = Phone.waitFor(TranslationForm.class);
		assertEquals("Çeviri", form.getTitle());
		assertEquals(2, form.size());
		StringItem first = (StringItem) form.get(0);
		assertEquals("fat\n", first.getLabel());
		// Each item's label is a headword plus a newline, and its text holds one translation per
		// line, so "fat" has two lines and "fats" has one.
		assertEquals("şişman, yağlı\nyağ\n", first.getText());
		StringItem second = (StringItem) form.get(1);
		assertEquals("fats\n", second.getLabel());
		assertEquals("yağlar\n", second.getText());
		Phone.press("Geri");
		assertEquals("fat", Phone.rows(Phone.waitFor(ResultsList.class)).get(0));
	}

	@Test
	public void nextPageStartsAtTheLastListedWord() throws Exception {
		search("bat");
		Phone.press("Sonraki");
		// The next page begins with "calm", the last row of the previous page, so that word is
		// listed on both pages.
		assertEquals(Arrays.asList("calm", "camel", "camp", "can", "car", "card", "care", "carry"),
				Phone.rows(Phone.results()));
	}

	@Test
	public void wordNotFoundOffersBackToTheFilledForm() throws Exception {
		Phone.startSearchForm();
		Phone.search("bz");
		Phone.waitFor(SearchScreen.class);
		// The not-found screen is still a SearchScreen, so the test waits up to five seconds for
		// it to gain a command before pressing "Geri".
		for (int i = 0; i < 100 && Phone.display().getCurrentUI().getCommandsUI().isEmpty(); i++) {
			Thread.sleep(50);
		}
		Phone.press("Geri");
		assertEquals("bz", Phone.inputField(Phone.waitFor(SearchForm.class)).getString());
	}

	@Test
	public void newSearchAndBackGoToTheForm() throws Exception {
		search("cat");
		Phone.press("Yeni arama");
		// "Yeni arama" brings back the form with the previous query still filled in.
		assertEquals("cat", Phone.inputField(Phone.waitFor(SearchForm.class)).getString());
		Phone.search("dad");
		Phone.results();
		Phone.press("Geri");
		Phone.waitFor(SearchForm.class);
	}

	@Test
	public void oneLetterOrSpacedQueryStartsAtTheLettersFirstPrefix() throws Exception {
		// "u" lists from "ubiquity", and "b x" lists from "back", the first listed word for each
		// leading letter.
		assertEquals(Arrays.asList("ubiquity", "vacation", "vague"), Phone.rows(search("u")).subList(0, 3));
		Phone.press("Yeni arama");
		Phone.waitFor(SearchForm.class);
		Phone.search("b x");
		assertEquals("back", Phone.rows(Phone.results()).get(0));
	}

	@Test
	public void previousWordComesFirstWhenItSharesALongerPrefix() throws Exception {
		// "bakery" is not listed itself; "bake" shares its longer prefix and comes before "ball".
		assertEquals(Arrays.asList("bake", "ball"), Phone.rows(search("bakery")).subList(0, 2));
	}

	@Test
	public void pageInTheLastFileStopsAtItsEnd() throws Exception {
		// A page starting at "zany" holds only two rows, because the list ends with the dictionary
		// instead of filling eight.
		assertEquals(Arrays.asList("zany", "zap"), Phone.rows(search("zany")));
	}
}
