package fr.pcsoft.wdjava.ui.mask;

class MaskSelection {
    private int startIndex;
    private int endIndex;
	private int cursor;
	final DateTimeMaskEditor editor;
    public MaskSelection(DateTimeMaskEditor dateTimeMaskEditor, String format, int start, int p_startIndex, int p_endIndex)
    {
    	editor=dateTimeMaskEditor;
        startIndex = 15;
        endIndex = 0;
        cursor = 0;
        startIndex = p_startIndex;
        endIndex = p_endIndex;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public void setCursor(int newCursor)
    {
        cursor = newCursor;
    }

    public int getEndIndex()
    {
        return endIndex;
    }

    public int getCursor()
    {
        return cursor;
    }
}
