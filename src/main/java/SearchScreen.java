import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Canvas that runs the dictionary lookup on its own thread and shows a wait message meanwhile.
 * Afterwards it moves to ResultsList or, when nothing matched, offers a back command.
 */
public final class SearchScreen extends Canvas implements CommandListener,
		Runnable {

	private final MobidicEnTr app;

	private volatile Thread worker = null;
	/**
	 * Starts true so the "no results" line stays hidden while the search is still running.
	 */
	private boolean found = true;
	private boolean searching = true;
	private Command backCommand = new Command("Geri", Command.BACK, 1);
	private String query;
	private String dictFile = "";

	// Search a single word
	public SearchScreen(MobidicEnTr app) {
		this.app = app;
		query = this.app.strInputString;
		worker = new Thread(this);
		worker.start();
	}

	// Search a range of words, starting with a given word
	public SearchScreen(MobidicEnTr app, String query) {
		this.app = app;
		this.query = query;
		worker = new Thread(this);
		worker.start();
	}

	public final void paint(Graphics graphics) {
		graphics.setColor(0xffffff);
		graphics.fillRect(0, 0, getWidth(), getHeight());
		// The background image is centred vertically, and the two status lines sit one and two
		// font heights below a quarter of the screen height.
		int y = getHeight()/2 - app.impBG.getHeight()/2;
		int x = getWidth()/2;
		graphics.drawImage(app.impBG, x, y, Graphics.HCENTER
				| Graphics.TOP);
		graphics.setColor(0);
		graphics.setFont(Font.getFont(Font.FACE_SYSTEM,
				Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		if (searching) { // Write status message if search is in progress
			graphics.drawString("Aranıyor...",
					getWidth()/2, getHeight()/4
							+ graphics.getFont().getHeight(),
					Graphics.HCENTER | Graphics.TOP);
			graphics.drawString("Lütfen bekleyiniz.",
					getWidth()/2, getHeight()/4
							+ (2 * graphics.getFont()
									.getHeight()), Graphics.HCENTER
							| Graphics.TOP);
		}
		if (!found) { // Show No Results! if nothing was found
			graphics.drawString("Kayıt bulunamadı!",
					getWidth()/2, 15, Graphics.HCENTER
							| Graphics.TOP);
		}
	}

	public final void run() {
		// Search for word and save the result
		found = search();
		searching = false;
		this.repaint(); // Force repaint
		this.serviceRepaints();
		// Force the canvas to be repainted and waste time
		try {
			// The pause keeps the final frame on screen before the display is switched.
			Thread.sleep(500);
		} catch (InterruptedException ex) {
		}
		this.repaint();
		this.serviceRepaints();
		if (found) { // Show results list if a result exists
			app.RequestGC();
			app.display.setCurrent(new ResultsList(app));
		} else { // Enable back command if nothing found
			// The back command is added only on failure, because on success this screen is
			// replaced.
			addCommand(backCommand);
			setCommandListener(this);
		}
	}

	// Load next (count) entries from the dictionary file following the one
	// for char1
	private void loadEntries(int char1, int count) {
		InputStream is = null; // Dictionary Input Stream
		int data;
		try {
			// if end of alphabet reached do nothing
			if (char1 != 122) {
				// get dictionary depending on char1
				String filename = ((char) (char1 + 1)) + ".txt";
				is = this.getClass().getResourceAsStream(filename);
				// Each record is one length byte followed by that many bytes, read from the start
				// of the file for the letter after char1.
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// count also covers records without '=', so fewer than count may be added; reading
				// stops early at end of file.
				for (int i = 0; i < count; ++i) {
					bos.reset();
					data = is.read(); // length of the next record
					if (data == -1) {
						break;
					}
					for (int index = 0; index < data; ++index) {
						bos.write(is.read());
					}
					String result = bos.toString();
					// if we have an '=' in our result, then it's a valid result
					if (result.indexOf('=') != -1) {
						app.results.addElement(result);
					}
				}
			}
		} catch (IOException ex) {
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException ex) {
			}
		}
	}

	// Search for word query and fill app.results with the resultant
	// records.
	private boolean search() {
		boolean suc = true;
		InputStream is = null; // Dictionary Input Stream
		int data; // length of the next record
		String basla = null;
		System.out.println("inputString: " + query);
		try {
			long startIndex;
			// The index key is the query's first two characters. A one-character query, or one
			// whose second character is whitespace, uses its first letter plus "a", so "b" and "b
			// x" both use "ba".
			if (query.length() == 1)
				basla = (String) app.indexList.get(query.charAt(0) + "a");
			else {
				if ((query.substring(0, 2)).trim().length()==1)
					basla = (String) app.indexList.get(query.charAt(0) + "a");	
				else {
					basla = (String) app.indexList.get(query.substring(0,2));
					System.out.println("basla: "+basla);
				}
			}
			// basla is a byte offset into the file named by the query's first letter; if it does
			// not parse, the exception ends the search as failed.
			startIndex = Long.parseLong(basla);
			app.results.removeAllElements();
			String lastResult = null;
			String result = null;
			dictFile = query.charAt(0) + ".txt";
			is = this.getClass().getResourceAsStream(dictFile);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			System.out.println("SearchInDict - startIndex: " + startIndex);
			// The offset must land on a record's length byte, since every read after this expects
			// one.
			// skip may skip fewer bytes than asked, so it is repeated until the offset is reached.
			long skipped;
			while (startIndex > 0 && (skipped = is.skip(startIndex)) > 0) {
				startIndex -= skipped;
			}
			while (true) {
				data = is.read();
				// A zero length is treated the same as end of file.
				if (data <= 0) {
					// end of dictionary reached without a match
					if (app.results.size() == 0) {
						suc = false;
					}
					break;
				}
				// read another word
				for (int index1 = 0; index1 < data; ++index1) {
					bos.write(is.read());
				}
				result = bos.toString();
				// get first part (the word) of the result and change it
				// to lowercase
				String kelime = result.toLowerCase().substring(0,
						result.toLowerCase().indexOf('='));
				// Stops at the first word that sorts at or after the query, so result holds the
				// exact or the next word.
				if (kelime.compareTo(query) >= 0) {
					break;
				} else {
					bos.reset(); // reset stream
					lastResult = result; // keep last result
				}

			}
			if (suc) {
				app.results.removeAllElements();
				// add prev result if it shares a longer prefix with the query
				// than the current result
				if (lastResult != null) {
					// Example: for query "cab", previous "ca=..." matches 2 characters and current
					// "cb=..." matches 1, so the previous record is listed first.
					int prev = 0;
					int next = 0;
					while ((lastResult.toLowerCase()).charAt(prev) == query
							.charAt(prev)) {
						if (prev >= (lastResult.length() - 1)
								|| prev >= (query.length() - 1))
							break;
						++prev;
					}
					while ((result.toLowerCase()).charAt(next) == query
							.charAt(next)) {
						if (next >= (result.length() - 1)
								|| next >= (query.length() - 1))
							break;
						++next;
					}
					if (prev > next) {
						app.results.addElement(lastResult);
					}
				}
				app.results.addElement(result); // add current result to
				// resultsVector
				// add next Integer.parseInt(strRecordCount) entries
				for (int i = 0; i < Integer.parseInt(app.strRecordCount) - 1; ++i) {
					bos.reset();
					data = is.read();
					if (data == -1) {
						// if no more data exists in current dictionary load
						// from another dictionary file
						loadEntries(query.charAt(0), Integer
								.parseInt(app.strRecordCount)
								- i - 1);
						break;
					}
					for (int index2 = 0; index2 < data; ++index2) {
						bos.write(is.read());
					}
					String res = bos.toString();
					if (res.indexOf('=') != -1) {
						app.results.addElement(res);
					}
				}
			} // if(suc)
		} catch (IOException ex) {
		} // end first try
		catch (Exception ex1) {
			// if any other exception occurs and if search fails, results list
			// is not shown
			// so, we do [suc = false]
			suc = false;
		} finally {
			try {
				if (is != null)
					is.close();
			} catch (IOException ex) {
			}
		}
		return suc;
	}

	public final void commandAction(Command c, Displayable s) {
		// Goes back to a fresh SearchForm, which is prefilled with the last query.
		if (!found && c == backCommand) {
			app.RequestGC();
			app.display.setCurrent(new SearchForm(app));
		}
	}
}
