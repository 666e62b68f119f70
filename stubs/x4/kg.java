// Stand-in for a Firebase Auth internal (obfuscated name): the anonymous sign-in request, which signs
// in a new anonymous user (one tenant here, so the tenant id is not kept).
package x4;

import java.util.UUID;

import a7.f0_2;
import a7.k0_2;

public final class kg extends hh {

    public kg(String tenantId) {
    }

    @Override
    z6.c_2 run() {
        k0_2 user = new k0_2(UUID.randomUUID().toString(), true);
        callback.signedIn(user);
        return new f0_2(user);
    }
}
