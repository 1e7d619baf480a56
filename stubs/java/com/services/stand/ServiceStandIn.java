/*
 * Stand-in for the web services the launcher calls and this machine cannot reach: the wallpaper
 * catalogue (api.wallpaper-service.example), AccuWeather (api.accuweather.com), the dictionary
 * (api.dictionaryapi.dev), search suggestions (google.com/complete/search), the icon-pack files
 * (api.iconpack.example), the app-category service (api.launcher-service.example) and the Play store
 * pages (play.google.com/store/apps/details). One HTTP server on 127.0.0.1; the launcher reaches it
 * through com.home.base.util.ServiceHost, which turns https://HOST/PATH?Q into BASE/HOST/PATH?Q.
 * Every answer is computed from the request and the small data files in stubs/data/; images are
 * plain one-colour PNGs made here, one colour per item.
 */
package com.services.stand;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

public class ServiceStandIn {
    /** Wallpaper lists page by 60, the step WallpaperListActivity adds to its offset. */
    private static final int PAGE = 60;
    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    private final Path dataDir;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** package name -> category the app-category service has been told (seeded from appcategory.json). */
    private final Map<String, String> told = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pngCache = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    public ServiceStandIn() {
        this(Paths.get("stubs", "data"));
    }

    public ServiceStandIn(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:43210". */
    public String start() throws IOException {
        told.clear();
        for (Map.Entry<String, JsonElement> e : json("appcategory.json").getAsJsonObject().getAsJsonObject("service").entrySet()) {
            told.put(e.getKey(), e.getValue().getAsString());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "service-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    /** Every request served, as "METHOD /host/path?query", in arrival order. */
    public List<String> requests() {
        return requests;
    }

    // ---------------------------------------------------------------- plumbing

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply text(int status, String type, String body) {
        return new Reply(status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private Reply notFound() {
        return text(404, "text/plain", "Not Found");
    }

    private void handle(HttpExchange ex) throws IOException {
        String rawQuery = ex.getRequestURI().getRawQuery();
        requests.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + (rawQuery != null ? "?" + rawQuery : ""));
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            String host = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "/" : path.substring(slash);
            byte[] body = ex.getRequestBody().readAllBytes();
            reply = route(ex.getRequestMethod(), host, rest, query(rawQuery), new String(body, StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply = text(500, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private Reply route(String method, String host, String rest, Map<String, String> q, String body) throws IOException {
        switch (host) {
            case "api.wallpaper-service.example":
                return rest.startsWith("/launcher/wallpapers/") ? wallpapers(rest.substring(21), q) : notFound();
            case "api.accuweather.com":
                return weather(rest, q);
            case "api.dictionaryapi.dev":
                return dictionary(rest);
            case "google.com":
                return rest.equals("/complete/search") ? suggestions(q.getOrDefault("q", "")) : notFound();
            case "api.iconpack.example":
                return rest.startsWith("/launcher/iconpack/file/") ? iconPackFile(rest.substring(24)) : notFound();
            case "api.launcher-service.example":
                return appCategory(method, rest, q, body);
            case "play.google.com":
                return rest.equals("/store/apps/details") ? storePage(q.get("id")) : notFound();
            default:
                return notFound();
        }
    }

    private JsonElement json(String file) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(file), StandardCharsets.UTF_8));
    }

    private List<String> lines(String file) throws IOException {
        List<String> out = new ArrayList<>();
        for (String l : Files.readAllLines(dataDir.resolve(file), StandardCharsets.UTF_8)) {
            if (!l.isBlank() && !l.startsWith("#")) out.add(l.trim());
        }
        return out;
    }

    private static int intParam(Map<String, String> q, String name, int def) {
        try {
            return Integer.parseInt(q.get(name).trim());
        } catch (Exception e) {
            return def;
        }
    }

    private static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }

    private static String plain(String s) {
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** A one-colour PNG (1-bit palette with that single colour). */
    private byte[] png(int rgb, int w, int h) {
        return pngCache.computeIfAbsent(rgb + "/" + w + "x" + h, k -> {
            byte[] r = {(byte) (rgb >> 16)}, g = {(byte) (rgb >> 8)}, b = {(byte) rgb};
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY, new IndexColorModel(1, 1, r, g, b));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        });
    }

    /** Colours spread round the hue circle, so neighbouring ids differ. */
    private static int colour(long id) {
        float hue = (float) ((id * 0.618033988749895) % 1.0);
        return Color.HSBtoRGB(hue, 0.55f, 0.80f) & 0xFFFFFF;
    }

    private Reply image(long id, int w, int h) {
        return new Reply(200, "image/png", png(colour(id), w, h));
    }

    // ---------------------------------------------------------------- wallpaper catalogue

    private Reply wallpapers(String name, Map<String, String> q) throws IOException {
        JsonObject data = json("wallpapers.json").getAsJsonObject();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("items")) items.add(e.getAsJsonObject());
        int w = Math.max(1, Math.min(4096, intParam(q, "width", 1080)));
        int h = Math.max(1, Math.min(4096, intParam(q, "height", 1920)));
        int offset = Math.max(0, intParam(q, "offset", 0));
        JsonObject out = new JsonObject();
        switch (name) {
            case "category.php": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", c.getAsJsonObject().get("id").getAsInt());
                    o.addProperty("title", c.getAsJsonObject().get("title").getAsString());
                    list.add(o);
                }
                out.add("items", list);
                return json(200, out);
            }
            case "popular.php": {
                int category = intParam(q, "category_id", 0);
                if (category > 0) items.removeIf(i -> i.get("category_id").getAsInt() != category);
                items.sort(Comparator.comparingLong((JsonObject i) -> i.get("downloads").getAsLong()).reversed());
                out.add("items", page(items, offset, w, h));
                return json(200, out);
            }
            case "random.php": {
                long key = q.containsKey("shuffle_key") ? Long.parseLong(q.get("shuffle_key")) : ThreadLocalRandom.current().nextLong(1, 1L << 40);
                Collections.shuffle(items, new Random(key));
                out.addProperty("shuffle_key", key);
                out.add("items", page(items, offset, w, h));
                return json(200, out);
            }
            case "new.php": {
                // Newest first; a later page holds the items published before last_published_id.
                items.sort(Comparator.comparingLong((JsonObject i) -> i.get("id").getAsLong()).reversed());
                long before = q.containsKey("last_published_id") ? Long.parseLong(q.get("last_published_id")) : Long.MAX_VALUE;
                items.removeIf(i -> i.get("id").getAsLong() >= before);
                List<JsonObject> shown = items.subList(0, Math.min(PAGE, items.size()));
                out.addProperty("last_published_id", shown.isEmpty() ? (before == Long.MAX_VALUE ? 0 : before) : shown.get(shown.size() - 1).get("id").getAsLong());
                out.add("items", page(shown, 0, w, h));
                return json(200, out);
            }
            case "apple.php": {
                items.removeIf(i -> !i.has("featured") || !i.get("featured").getAsBoolean());
                out.add("items", page(items, 0, w, h));
                return json(200, out);
            }
            default:
                // image/<id>/<variation>_<w>x<h>.png, the addresses the items above point at
                String[] parts = name.split("/");
                if (parts.length == 3 && parts[0].equals("image") && parts[2].matches("[a-z_]+_\\d+x\\d+\\.png")) {
                    long id = Long.parseLong(parts[1]);
                    String[] size = parts[2].substring(parts[2].lastIndexOf('_') + 1, parts[2].length() - 4).split("x");
                    int iw = Integer.parseInt(size[0]), ih = Integer.parseInt(size[1]);
                    boolean known = items.stream().anyMatch(i -> i.get("id").getAsLong() == id);
                    if (known && iw >= 1 && ih >= 1 && iw <= 4096 && ih <= 4096) return image(id, iw, ih);
                }
                return notFound();
        }
    }

    private JsonArray page(List<JsonObject> items, int offset, int w, int h) {
        JsonArray list = new JsonArray();
        for (int i = offset; i < items.size() && i < offset + PAGE; i++) {
            JsonObject src = items.get(i);
            long id = src.get("id").getAsLong();
            JsonObject variations = new JsonObject();
            variations.add("adapted", variation(id, "adapted", w, h));
            variations.add("adapted_landscape", variation(id, "adapted_landscape", h, w));
            variations.add("original", variation(id, "original", w, h));
            variations.add("preview_small", variation(id, "preview_small", Math.max(1, w / 4), Math.max(1, h / 4)));
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("author", src.get("author").getAsString());
            item.addProperty("license", src.get("license").getAsString());
            item.add("variations", variations);
            list.add(item);
        }
        return list;
    }

    private JsonObject variation(long id, String name, int w, int h) {
        JsonObject resolution = new JsonObject();
        resolution.addProperty("width", w);
        resolution.addProperty("height", h);
        JsonObject v = new JsonObject();
        // The file's length depends only on its size (every item colour is a coloured, non-grey
        // palette entry), so one colour measures them all.
        v.addProperty("size", png(colour(1), w, h).length);
        v.addProperty("url", base + "/api.wallpaper-service.example/launcher/wallpapers/image/" + id + "/" + name + "_" + w + "x" + h + ".png");
        v.add("resolution", resolution);
        return v;
    }

    // ---------------------------------------------------------------- weather

    private Reply weather(String rest, Map<String, String> q) throws IOException {
        JsonObject data = json("weather.json").getAsJsonObject();
        List<JsonObject> cities = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) cities.add(e.getAsJsonObject());

        if (rest.equals("/locations/v1/cities/geoposition/search")) {
            String[] ll = q.getOrDefault("q", "").split(",");
            double lat, lon;
            try {
                lat = Double.parseDouble(ll[0].trim());
                lon = Double.parseDouble(ll[1].trim());
            } catch (Exception e) {
                return json(400, error("Invalid q: expected latitude,longitude"));
            }
            // AccuWeather returns the location at the given position. This code picks the nearest
            // city in weather.json by great-circle distance instead, so a point anywhere on Earth
            // gets one of those few cities.
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject c : cities) {
                double d = distanceKm(lat, lon, c.get("Latitude").getAsDouble(), c.get("Longitude").getAsDouble());
                if (d < best) {
                    best = d;
                    nearest = c;
                }
            }
            return nearest == null ? json(404, error("No location")) : json(200, location(nearest));
        }
        if (rest.equals("/locations/v1/cities/search")) {
            // offset is the number of results wanted (the app sends 25)
            String word = plain(q.getOrDefault("q", ""));
            int max = intParam(q, "offset", 100);
            JsonArray list = new JsonArray();
            for (JsonObject c : cities) {
                String name = plain(c.get("LocalizedName").getAsString());
                // Only city names in weather.json can match, once accents and case are dropped. A
                // name matches when it starts with the word or has a later word starting with it.
                // AccuWeather searches its own location database.
                if (!word.isEmpty() && list.size() < max && (name.startsWith(word) || name.contains(" " + word))) list.add(location(c));
            }
            return json(200, list);
        }
        String[] forms = {"/currentconditions/v1/", "/forecasts/v1/hourly/24hour/", "/forecasts/v1/daily/10day/"};
        for (int f = 0; f < forms.length; f++) {
            if (!rest.startsWith(forms[f]) || !rest.endsWith(".json")) continue;
            String key = rest.substring(forms[f].length(), rest.length() - 5);
            JsonObject city = null;
            for (JsonObject c : cities) if (c.get("Key").getAsString().equals(key)) city = c;
            if (city == null) return json(404, error("No data for location key " + key));
            ZonedDateTime now = ZonedDateTime.now(ZoneId.of(city.get("TimeZone").getAsString()));
            if (f == 0) {
                JsonArray one = new JsonArray();
                one.add(current(data, city, now));
                return json(200, one);
            }
            return json(200, f == 1 ? hourly(data, city, now) : daily(data, city, now));
        }
        return notFound();
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", "ServiceError");
        o.addProperty("Message", message);
        return o;
    }

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject location(JsonObject c) {
        ZoneId zone = ZoneId.of(c.get("TimeZone").getAsString());
        ZonedDateTime now = ZonedDateTime.now(zone);
        boolean dst = zone.getRules().isDaylightSavings(now.toInstant());
        JsonObject tz = new JsonObject();
        tz.addProperty("Code", java.util.TimeZone.getTimeZone(zone).getDisplayName(dst, java.util.TimeZone.SHORT, Locale.ENGLISH));
        tz.addProperty("Name", zone.getId());
        tz.addProperty("GmtOffset", now.getOffset().getTotalSeconds() / 3600.0);
        tz.addProperty("IsDaylightSaving", dst);
        JsonObject country = new JsonObject();
        country.addProperty("ID", c.getAsJsonObject("Country").get("ID").getAsString());
        country.addProperty("LocalizedName", c.getAsJsonObject("Country").get("LocalizedName").getAsString());
        country.addProperty("EnglishName", c.getAsJsonObject("Country").get("LocalizedName").getAsString());
        JsonObject geo = new JsonObject();
        geo.addProperty("Latitude", c.get("Latitude").getAsDouble());
        geo.addProperty("Longitude", c.get("Longitude").getAsDouble());
        double m = c.get("Elevation").getAsDouble();
        geo.add("Elevation", measure(m, "m", 5, round(m * 3.28084, 0), "ft", 0));
        JsonObject o = new JsonObject();
        o.addProperty("Version", 1);
        o.addProperty("Key", c.get("Key").getAsString());
        o.addProperty("Type", "City");
        o.addProperty("Rank", 10);
        o.addProperty("LocalizedName", c.get("LocalizedName").getAsString());
        o.addProperty("EnglishName", c.get("LocalizedName").getAsString());
        o.add("Country", country);
        o.add("TimeZone", tz);
        o.add("GeoPosition", geo);
        if (c.has("ParentCity")) o.add("ParentCity", c.get("ParentCity"));
        return o;
    }

    private static JsonObject unit(double value, String unit, int type) {
        JsonObject u = new JsonObject();
        u.addProperty("Value", value);
        u.addProperty("Unit", unit);
        u.addProperty("UnitType", type);
        return u;
    }

    private static JsonObject measure(double metric, String mUnit, int mType, double imperial, String iUnit, int iType) {
        JsonObject m = new JsonObject();
        m.add("Metric", unit(metric, mUnit, mType));
        m.add("Imperial", unit(imperial, iUnit, iType));
        return m;
    }

    private static JsonObject celsius(double c) {
        return measure(round(c, 1), "C", 17, round(c * 1.8 + 32, 0), "F", 18);
    }

    private static double dayDelta(JsonObject city, LocalDate date) {
        return 2.5 * Math.sin(date.toEpochDay() * 1.3 + Math.floorMod(city.get("Key").getAsString().hashCode(), 7));
    }

    /** Daily mean plus a day's swing: coolest near 03:00, warmest near 15:00 local time. */
    private static double tempAt(JsonObject city, ZonedDateTime t) {
        double hour = t.getHour() + t.getMinute() / 60.0;
        return city.get("TempC").getAsDouble() + dayDelta(city, t.toLocalDate())
                + city.get("Swing").getAsDouble() * Math.sin(2 * Math.PI * (hour - 9) / 24);
    }

    private static boolean isDay(ZonedDateTime t) {
        return t.getHour() >= 6 && t.getHour() < 18;
    }

    private static int dayIcon(JsonObject city, LocalDate date) {
        JsonArray icons = city.getAsJsonArray("DayIcons");
        return icons.get((int) Math.floorMod(date.toEpochDay(), (long) icons.size())).getAsInt();
    }

    private static int nightIcon(JsonObject data, int day) {
        JsonElement n = data.getAsJsonObject("night").get(String.valueOf(day));
        return n == null ? day : n.getAsInt();
    }

    private static String phrase(JsonObject data, int icon) {
        JsonElement p = data.getAsJsonObject("phrases").get(String.valueOf(icon));
        return p == null ? "" : p.getAsString();
    }

    private static String feelPhrase(double c) {
        if (c < 0) return "Very Cold";
        if (c < 10) return "Chilly";
        if (c < 18) return "Cool";
        if (c < 25) return "Pleasant";
        if (c < 30) return "Warm";
        if (c < 35) return "Very Warm";
        return "Hot";
    }

    private static String uvText(int uv) {
        if (uv <= 2) return "Low";
        if (uv <= 5) return "Moderate";
        if (uv <= 7) return "High";
        if (uv <= 10) return "Very High";
        return "Extreme";
    }

    /**
     * AccuWeather reports observed conditions. Here every value is computed from the city's fixed
     * figures in weather.json and the local clock, so two calls in the same minute give the same
     * numbers apart from the time stamps.
     */
    private static JsonObject current(JsonObject data, JsonObject city, ZonedDateTime now) {
        double hour = now.getHour() + now.getMinute() / 60.0;
        double temp = tempAt(city, now);
        int humidity = city.get("Humidity").getAsInt();
        double wind = city.get("WindKmh").getAsDouble();
        double feel = temp - wind / 10 + (temp >= 20 ? (humidity - 50) / 20.0 : 0);
        double alpha = 17.27 * temp / (237.7 + temp) + Math.log(humidity / 100.0);
        double dew = 237.7 * alpha / (17.27 - alpha);
        double pressure = city.get("PressureMb").getAsDouble() + 2 * Math.sin(2 * Math.PI * hour / 12);
        double trend = Math.cos(2 * Math.PI * hour / 12);
        int uv = isDay(now) ? (int) Math.max(0, Math.round(city.get("UVMax").getAsInt() * Math.sin(Math.PI * (hour - 6) / 12))) : 0;
        int icon = isDay(now) ? dayIcon(city, now.toLocalDate()) : nightIcon(data, dayIcon(city, now.toLocalDate()));
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
        for (int k = 0; k <= 24; k++) {
            double t = tempAt(city, now.minusHours(k));
            min = Math.min(min, t);
            max = Math.max(max, t);
        }
        int degrees = city.get("WindDegrees").getAsInt();
        double visibility = city.get("VisibilityKm").getAsDouble();
        double precip = city.get("PrecipMm").getAsDouble();

        // The object holds only these fields. AccuWeather's current conditions also carry others,
        // such as HasPrecipitation and the Link and MobileLink addresses.
        JsonObject o = new JsonObject();
        o.addProperty("LocalObservationDateTime", now.truncatedTo(ChronoUnit.SECONDS).toOffsetDateTime().toString());
        o.addProperty("EpochTime", now.toEpochSecond());
        o.addProperty("WeatherText", phrase(data, icon));
        o.addProperty("WeatherIcon", icon);
        o.addProperty("IsDayTime", isDay(now));
        o.add("Temperature", celsius(temp));
        JsonObject realFeel = celsius(feel);
        realFeel.getAsJsonObject("Metric").addProperty("Phrase", feelPhrase(feel));
        realFeel.getAsJsonObject("Imperial").addProperty("Phrase", feelPhrase(feel));
        o.add("RealFeelTemperature", realFeel);
        o.addProperty("RelativeHumidity", humidity);
        o.addProperty("IndoorRelativeHumidity", Math.max(20, humidity - 10));
        o.add("DewPoint", celsius(dew));
        JsonObject direction = new JsonObject();
        direction.addProperty("Degrees", degrees);
        direction.addProperty("Localized", COMPASS[Math.floorMod(Math.round(degrees / 22.5f), 16)]);
        direction.addProperty("English", COMPASS[Math.floorMod(Math.round(degrees / 22.5f), 16)]);
        JsonObject w = new JsonObject();
        w.add("Direction", direction);
        w.add("Speed", measure(round(wind, 1), "km/h", 7, round(wind * 0.621371, 1), "mi/h", 9));
        o.add("Wind", w);
        o.addProperty("UVIndex", uv);
        o.addProperty("UVIndexText", uvText(uv));
        o.add("Visibility", measure(round(visibility, 1), "km", 6, round(visibility * 0.621371, 1), "mi", 2));
        o.addProperty("CloudCover", city.get("CloudCover").getAsInt());
        o.add("Pressure", measure(round(pressure, 1), "mb", 14, round(pressure * 0.02953, 2), "inHg", 12));
        JsonObject tendency = new JsonObject();
        tendency.addProperty("LocalizedText", trend > 0.3 ? "Rising" : trend < -0.3 ? "Falling" : "Steady");
        tendency.addProperty("Code", trend > 0.3 ? "R" : trend < -0.3 ? "F" : "S");
        o.add("PressureTendency", tendency);
        JsonObject range = new JsonObject();
        range.add("Minimum", celsius(min));
        range.add("Maximum", celsius(max));
        JsonObject summary = new JsonObject();
        summary.add("Past24HourRange", range);
        o.add("TemperatureSummary", summary);
        JsonObject precipitation = new JsonObject();
        precipitation.add("Past24Hours", measure(round(precip, 1), "mm", 3, round(precip * 0.0393701, 2), "in", 1));
        o.add("PrecipitationSummary", precipitation);
        return o;
    }

    private static JsonArray hourly(JsonObject data, JsonObject city, ZonedDateTime now) {
        JsonArray list = new JsonArray();
        ZonedDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 1; i <= 24; i++) {
            ZonedDateTime t = hour.plusHours(i);
            int icon = isDay(t) ? dayIcon(city, t.toLocalDate()) : nightIcon(data, dayIcon(city, t.toLocalDate()));
            // Hourly items here lack fields that AccuWeather sends, such as
            // PrecipitationProbability and the Link and MobileLink addresses.
            JsonObject o = new JsonObject();
            o.addProperty("DateTime", t.toOffsetDateTime().toString());
            o.addProperty("EpochDateTime", t.toEpochSecond());
            o.addProperty("WeatherIcon", icon);
            o.addProperty("IconPhrase", phrase(data, icon));
            o.addProperty("IsDaylight", isDay(t));
            o.add("Temperature", unit(round(tempAt(city, t), 1), "C", 17));
            list.add(o);
        }
        return list;
    }

    private static JsonObject daily(JsonObject data, JsonObject city, ZonedDateTime now) {
        JsonArray list = new JsonArray();
        for (int d = 0; d < 10; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            ZonedDateTime at = date.atTime(7, 0).atZone(now.getZone());
            double mean = city.get("TempC").getAsDouble() + dayDelta(city, date), swing = city.get("Swing").getAsDouble();
            JsonObject temperature = new JsonObject();
            temperature.add("Minimum", unit(round(mean - swing, 1), "C", 17));
            temperature.add("Maximum", unit(round(mean + swing, 1), "C", 17));
            int dayIcon = dayIcon(city, date), nightIcon = nightIcon(data, dayIcon);
            JsonObject day = new JsonObject();
            day.addProperty("Icon", dayIcon);
            day.addProperty("IconPhrase", phrase(data, dayIcon));
            JsonObject night = new JsonObject();
            night.addProperty("Icon", nightIcon);
            night.addProperty("IconPhrase", phrase(data, nightIcon));
            JsonObject o = new JsonObject();
            o.addProperty("Date", at.toOffsetDateTime().toString());
            o.addProperty("EpochDate", at.toEpochSecond());
            o.add("Temperature", temperature);
            o.add("Day", day);
            o.add("Night", night);
            list.add(o);
        }
        // The headline has only Text, built from the phrase for today's day icon. AccuWeather's
        // headline also carries fields such as Severity and Category, and its daily forecasts also
        // have Sources and links.
        JsonObject headline = new JsonObject();
        headline.addProperty("Text", phrase(data, dayIcon(city, now.toLocalDate())) + " on "
                + now.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        JsonObject o = new JsonObject();
        o.add("Headline", headline);
        o.add("DailyForecasts", list);
        return o;
    }

    // ---------------------------------------------------------------- dictionary, suggestions, icons

    private Reply dictionary(String rest) throws IOException {
        JsonArray entries = json("dictionary.json").getAsJsonArray();
        String entriesPath = "/api/v2/entries/en/", audioPath = "/media/pronunciations/en/";
        if (rest.startsWith(entriesPath)) {
            String word = rest.substring(entriesPath.length()).trim().toLowerCase(Locale.ROOT);
            for (JsonElement e : entries) {
                // Only words listed in dictionary.json are found, matched after trimming and
                // lower-casing. api.dictionaryapi.dev covers English words in general.
                if (!e.getAsJsonObject().get("word").getAsString().equals(word)) continue;
                JsonObject entry = e.getAsJsonObject().deepCopy();
                for (JsonElement p : entry.getAsJsonArray("phonetics")) {
                    JsonObject phonetic = p.getAsJsonObject();
                    String audio = phonetic.has("audio") ? phonetic.get("audio").getAsString() : "";
                    if (!audio.isEmpty()) phonetic.addProperty("audio", base + "/api.dictionaryapi.dev" + audioPath + audio);
                }
                JsonArray one = new JsonArray();
                one.add(entry);
                return json(200, one);
            }
            JsonObject none = new JsonObject();
            none.addProperty("title", "No Definitions Found");
            none.addProperty("message", "There is no entry for the word \"" + word + "\".");
            none.addProperty("resolution", "Check the spelling or search for another word.");
            // The 404 body has the same three fields as the public service's (title, message,
            // resolution), but the message and resolution wording is this code's own.
            return json(404, none);
        }
        if (rest.startsWith(audioPath)) {
            String file = rest.substring(audioPath.length());
            for (JsonElement e : entries) {
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("phonetics")) {
                    JsonObject phonetic = p.getAsJsonObject();
                    if (!file.isEmpty() && phonetic.has("audio") && phonetic.get("audio").getAsString().equals(file)) {
                        // Every known pronunciation file answers with the same half second of
                        // silence as WAV. api.dictionaryapi.dev serves recorded pronunciations as
                        // MP3 files.
                        return new Reply(200, "audio/wav", silence());
                    }
                }
            }
        }
        return notFound();
    }

    /** Half a second of silence as an 8 kHz, 8-bit mono WAV file. */
    private static byte[] silence() {
        int samples = 4000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        while (b.hasRemaining()) b.put((byte) 0x80);
        return b.array();
    }

    private Reply suggestions(String typed) throws IOException {
        JsonArray list = new JsonArray();
        String prefix = typed.toLowerCase(Locale.ROOT);
        for (String phrase : lines("suggestions.txt")) {
            // Suggestions come only from suggestions.txt lines that start with the typed text,
            // ignoring case, and there are at most 8 of them. Google's service draws its
            // suggestions from its own data.
            if (!prefix.isEmpty() && list.size() < 8 && phrase.toLowerCase(Locale.ROOT).startsWith(prefix)) list.add(phrase);
        }
        JsonArray out = new JsonArray();
        out.add(typed);
        out.add(list);
        return json(200, out);
    }

    private Reply iconPackFile(String file) throws IOException {
        if (!file.endsWith(".png")) return notFound();
        String name = file.substring(0, file.length() - 4);
        if (!lines("iconpack.txt").contains(name)) return notFound();
        return new Reply(200, "image/png", png(colour(name.hashCode() & 0x7fffffff), 192, 192));
    }

    // ---------------------------------------------------------------- app categories and store pages

    private Reply appCategory(String method, String rest, Map<String, String> q, String body) {
        if (rest.equals("/launcher/alCategory.php")) {
            if (!method.equals("POST")) return text(405, "text/plain", "POST only");
            JsonArray asked;
            try {
                asked = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("items");
            } catch (Exception e) {
                return json(400, error("Body must be {\"items\":[{\"packageName\":...}]}"));
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : asked) {
                String pkg = e.getAsJsonObject().get("packageName").getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("packageName", pkg);
                o.addProperty("category", told.getOrDefault(pkg, ""));
                items.add(o);
            }
            JsonObject out = new JsonObject();
            out.add("items", items);
            return json(200, out);
        }
        if (rest.equals("/launcher/alCategoryInsert.php")) {
            String pkg = q.get("packageName"), category = q.get("category");
            if (pkg == null || pkg.isEmpty() || category == null || category.isEmpty()) {
                return json(400, error("packageName and category are required"));
            }
            told.put(pkg, category);
            JsonObject out = new JsonObject();
            out.addProperty("status", "ok");
            return json(200, out);
        }
        return notFound();
    }

    private Reply storePage(String id) throws IOException {
        JsonElement app = id == null ? null : json("appcategory.json").getAsJsonObject().getAsJsonObject("store").get(id);
        if (app == null) {
            return text(404, "text/html", "<!DOCTYPE html><html><head><title>Not Found</title></head>"
                    + "<body><p>We're sorry, the requested URL was not found on this server.</p></body></html>");
        }
        String title = escape(app.getAsJsonObject().get("title").getAsString());
        String genre = escape(app.getAsJsonObject().get("genre").getAsString());
        // The page holds only the title and the genre element. A real Google Play details page is
        // far larger, so anything read from it beyond these two is absent here.
        return text(200, "text/html", "<!DOCTYPE html><html lang=\"en\"><head><title>" + title
                + " - Apps on Google Play</title></head><body><h1 itemprop=\"name\">" + title + "</h1>"
                + "<div itemprop=\"genre\">" + genre + "</div></body></html>");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
