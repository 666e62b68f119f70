// Stand-in for a Tink internal (obfuscated name): an engine factory by algorithm and provider.
package p4;

import java.security.Provider;

public interface mg2 {
    Object c(String algorithm, Provider provider) throws Exception;
}
