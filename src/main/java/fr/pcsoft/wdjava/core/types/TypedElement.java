package fr.pcsoft.wdjava.core.types;

/** An element that holds values of type T (ui.display.Displayable extends it; no member is called). */
public interface TypedElement<T>
{
}
