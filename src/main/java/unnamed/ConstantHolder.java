/*
 * Groups the int constants 1 through 5 and a private array listing them in ascending order.
 */
package unnamed;

public final class ConstantHolder {

	public static final int VALUE_1 = 1;

	public static final int VALUE_3 = 3;

	public static final int VALUE_4 = 4;

	public static final int VALUE_5 = 5;
	/**
	 * Unlike the others, this is private and not final.
	 */
	private static int VALUE_2 = 2;


	protected ConstantHolder() {
	}

	/**
	 * Filled at class initialization, so it holds VALUE_2 as it is at that time.
	 */
	private static final int[] VALUES = new int[]{VALUE_1, VALUE_2, VALUE_3, VALUE_4, VALUE_5};
}
