// Stand-in for a Tink internal (invented name): an engine factory (getInstance) by algorithm and provider.
package keyset;

import java.security.Provider;

public interface EngineFactory {
    Object getInstance(String algorithm, Provider provider) throws Exception;
}
