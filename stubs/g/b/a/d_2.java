// Stand-in for XXPermissions (a runtime-permission library no registry serves), named as the app
// calls it: the callback of a permission request. a: the granted ones (all: every one asked for);
// b: the denied ones (never: the user chose not to be asked again).
package g.b.a;

import java.util.List;

public interface d_2 {
    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
    }
}
