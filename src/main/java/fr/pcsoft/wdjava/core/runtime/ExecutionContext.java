package fr.pcsoft.wdjava.core.runtime;

/** Where an error arose, as a {@link fr.pcsoft.wdjava.core.error.ContextException} carries it (opaque to it). */
public class ExecutionContext
{
}
