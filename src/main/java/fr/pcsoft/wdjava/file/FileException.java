package fr.pcsoft.wdjava.file;

/** A file operation failed: a message, a detail and an error code (0 when none). */
public class FileException extends Exception
{
	private final int code;
	private final String detail;

	public FileException(String message)
	{
		// Code 0 means no error code.
		this(0, message, null);
	}

	public FileException(String message, String detail)
	{
		this(0, message, detail);
	}

	public FileException(int code, String message)
	{
		this(code, message, null);
	}

	/**
	 * Every constructor ends here; detail stays null unless given.
	 */
	private FileException(int code, String message, String detail)
	{
		super(message);
		this.code = code;
		this.detail = detail;
	}

	public int getCode()
	{
		return code;
	}

	public String getDetail()
	{
		return detail;
	}
}
