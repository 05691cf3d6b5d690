/*
 * Holds one token of a date/time mask for its DateTimeMaskEditor: a type and a length fixed by the
 * constructor, and a position that stays zero until setPosition moves it.
 */
package fr.pcsoft.wdjava.ui.mask;

class MaskToken {
    private int type;
    private int length;
	private int position;
	final DateTimeMaskEditor editor;
    public MaskToken(DateTimeMaskEditor dateTimeMaskEditor, String format, int start, int p_type, int p_length)
    {
    	editor=dateTimeMaskEditor;
        // These starting values are overwritten just below by the parameters.
        type = 15;
        length = 0;
        position = 0;
        type = p_type;
        length = p_length;
    }

    public int getType()
    {
        return type;
    }

    public void setPosition(int newPosition)
    {
        position = newPosition;
    }

    public int getLength()
    {
        return length;
    }

    public int getPosition()
    {
        return position;
    }
}
