/*
 * Exposes OidValue constants; BASE takes the value createBase returns, which is the last OidValue
 * it constructs.
 */
package unnamed;

public interface OidConstants
{
	OidValue BASE = createBase();

	static OidValue createBase() {
		OidValue base = new OidValue("1.2.392.200011.61.1.1.1.2");

		OidValue typeA = new OidValue("1.2.392.200011.61.1.1.1.3");

		OidValue typeB = new OidValue("1.2.392.200011.61.1.1.1.4");

		OidValue typeC = new OidValue("1.2.392.200011.61.1.1.3.2");

		return typeC;
	}

	OidValue TYPE_D = new OidValue("1.2.392.200011.61.1.1.3.3");

	OidValue TYPE_E = new OidValue("1.2.392.200011.61.1.1.3.4");
}
