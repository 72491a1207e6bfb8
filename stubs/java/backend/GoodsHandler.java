// Stands in for the app's backend server: the Goods endpoints.
package backend;

class GoodsHandler {

    static void register(BackendServer s) {
    }
}
