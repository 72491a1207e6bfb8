// Stands in for the app's backend server: the Client endpoints.
package backend;

class ClientHandler {

    static void register(BackendServer s) {
    }
}
