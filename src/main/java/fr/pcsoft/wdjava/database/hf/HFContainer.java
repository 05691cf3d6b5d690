package fr.pcsoft.wdjava.database.hf;

/** What a control bound to an item is bound through: a data file or a query ({@link HFTable}). */
public interface HFContainer
{
}
