package fr.pcsoft.wdjava.database.hf;

/** What a control's value is bound to: an item of a file or a query ({@link HFField}). */
public interface HFValueBinding
{
}
