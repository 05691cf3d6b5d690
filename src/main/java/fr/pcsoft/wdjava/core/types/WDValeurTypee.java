package fr.pcsoft.wdjava.core.types;

/** Marks the values that carry their own type (as opposed to variants and references). */
public interface WDValeurTypee
{
}
