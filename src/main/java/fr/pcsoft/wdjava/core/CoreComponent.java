package fr.pcsoft.wdjava.core;

/** Marks the runtime's own components. */
public interface CoreComponent
{
}
