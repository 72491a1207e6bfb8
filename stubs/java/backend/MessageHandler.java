// Stands in for the app's backend server: the Message endpoints.
package backend;

class MessageHandler {

    static void register(BackendServer s) {
    }
}
