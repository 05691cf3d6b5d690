package fr.pcsoft.wdjava.file;

/** A kind of file, known by the bytes its content starts with. */
public abstract class FileBase
{
	/**
	 * The array is held as given; the caller's later changes show through.
	 */
	protected final byte[] signature;

	protected FileBase(byte[] signature)
	{
		this.signature = signature;
	}
}
