// Stands in for the app's backend server: the Enterprise endpoints.
package backend;

class EnterpriseHandler {

    static void register(BackendServer s) {
    }
}
