// Stands in for the app's backend server: the Personal endpoints.
package backend;

class PersonalHandler {

    static void register(BackendServer s) {
    }
}
