package fr.pcsoft.wdjava.database.hf;

/** Marks the classes that write SQL for the tables of the HF layer (the dialects and the table builder). */
public interface SqlWriter
{
}
