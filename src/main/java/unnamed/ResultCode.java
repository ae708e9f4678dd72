package unnamed;

/**
 * Result codes of the server's replies, put in a reply message's data as "result".
 */
public enum ResultCode
{
	Success(1), Fail(2), NetworkError(3), WrongPara(4), Frequence(5), NoData(6), DirtyWords(7),
	SysError(8), ParseError(9);

	private final int code;

	ResultCode(int code)
	{
		this.code = code;
	}

	public int getCode()
	{
		return code;
	}
}
