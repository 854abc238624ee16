/*
 * Receives a name and a value, marked non-null by default through the interface annotation.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface StringPairListener {

    void onStringPair(String name, String value);

}
