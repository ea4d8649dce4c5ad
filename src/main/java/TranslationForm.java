/*
 * Shows the translation of one search result, chosen by index from the midlet's results vector.
 * The entry is split on '*' into word=translation records, each appended as a StringItem with its
 * translation decoded; Back opens a new ResultsList.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public final class TranslationForm extends Form implements CommandListener{

	private final MobidicEnTr midlet;

	private Command backCommand = new Command("Geri", Command.BACK, 1);

	/**
	 * Replaces þ, ð, ý with ş, ğ, ı, turns ':' into a line break and adds a space after each
	 * comma, so "a,b:c" becomes "a, b" then "c" on a new line.
	 */
	private String decodeTurkishChars(String inStr){
		String returnStr = "";
		char tmpChars[] = inStr.toCharArray();
		for(int i=0; i<tmpChars.length; i++){
			if(tmpChars[i] == '\u00fe') //s
				returnStr += "\u015f";
			else if(tmpChars[i] == '\u00f0') //g
				returnStr += "\u011f";
			else if(tmpChars[i] == '\u00fd') //dotless i
				returnStr += "\u0131";
			else if(tmpChars[i] == ':') //newLine
				returnStr += "\n";
			else if(tmpChars[i] == ',') //addSpace
				returnStr += tmpChars[i] + " ";
			else
				returnStr += tmpChars[i];
		}

		return returnStr;
	}

	public TranslationForm(MobidicEnTr midlet, int iptr){
		super("\u00c7eviri");

		this.midlet = midlet;

		String tmpStr = (String) this.midlet.results.elementAt(iptr);
		tmpStr = tmpStr.trim();

		// Each pass handles the text before the first '*'; "go=git*run=koş" yields two items.
		while(tmpStr.indexOf('*') != -1 || tmpStr.indexOf('=') != -1){

			int indexPtr = tmpStr.indexOf('*');
			String strRec = null;
			if(indexPtr != -1)
				strRec = tmpStr.substring(0, indexPtr);
			else
				strRec = tmpStr;

			// Every record needs an '=', or substring(0, -1) throws.
			String strWord = strRec.substring(0, strRec.indexOf('='));
            
			append(new StringItem(strWord + "\n", decodeTurkishChars(strRec.substring(strRec.indexOf('=') + 1, strRec.length()) + "\n")));

			// With a '*' left, drop the handled record; the last record ends the loop.
			if(!(indexPtr == -1 && strRec.indexOf('=') != -1))
                tmpStr = tmpStr.substring(tmpStr.indexOf('*') + 1, tmpStr.length());
			else{
                break;
			}
			
		}

		this.addCommand(this.backCommand);
		this.setCommandListener(this);

	}

    public final void commandAction(Command c, Displayable d){
	
		midlet.display.setCurrent(new ResultsList(midlet));
	
	}
}
