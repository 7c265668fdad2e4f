// Part of the stand-in for the app's backend (not available): the H5 pages the app opens in its
// web views (marketing and driver_h5 pages on the page hosts), each a plain HTML page with its
// title (from "pageTitles" in data.json, else the page name) and the path asked for.
package server;

final class PageRoutes {
    private PageRoutes() {
    }

    static void register(Router router, State state) {
        Router.Handler page = call -> {
            String[] parts = Call.split(call.path);
            String name = parts.length > 1 ? parts[1] : parts[0];
            String title = state.data.has("pageTitles") && state.data.getAsJsonObject("pageTitles").has(name)
                    ? state.data.getAsJsonObject("pageTitles").get(name).getAsString() : name;
            String path = call.path.replace("&", "&amp;").replace("<", "&lt;");
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1><p>" + path + "</p></body></html>");
        };
        for (String pattern : new String[]{"/marketing", "/marketing/{page}", "/driver_h5/{page}", "/driver_h5/{page}/{id}"}) {
            router.add("GET", pattern, page);
        }
    }
}
