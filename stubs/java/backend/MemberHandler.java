// Stands in for the app's backend server: the Member endpoints.
package backend;

class MemberHandler {

    static void register(BackendServer s) {
    }
}
