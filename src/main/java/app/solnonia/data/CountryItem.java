package app.solnonia.data;

/**
 * A country the data is offered for: its code, name and number of institutions; other is 0 for
 * the device's own country.
 */
public class CountryItem {
	public int other;
	/**
	 * chooseCountry stores code as the user's country setting and lists name.
	 */
	public String code;
	public String name;
	public int count;

	public CountryItem(int other, String code, String name, int count) {
		this.other = other;
		this.code = code;
		this.name = name;
		this.count = count;
	}
}
