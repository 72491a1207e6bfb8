// Stands in for the app's backend server: the Performance endpoints.
package backend;

class PerformanceHandler {

    static void register(BackendServer s) {
    }
}
