/*
 * Checks the app-list fetch from end to end against a local HttpServer that answers /applist/ plus
 * APP_ID with the body and status held in fields. Each test can change those fields before a
 * fetch. startServer points Globals.strURL at the server's port and empties Globals.splashAppLists
 * before each test. The tests cover the More tab going from hidden to filled when connectivity
 * returns, the Dialog and Exit fetches reaching MainActivity, and which answers give null or an
 * empty list.
 */
package photovideo.mixer.safegallerylock;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.model.AppList;
import photovideo.mixer.safegallerylock.parser.AppListJSONParser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppListTest extends AppTest {
    /**
     * This answer holds both links and two apps, Notes first and Clock second, which the tests
     * check by position.
     */
    private static final String APPS = "{\"privacy_link\":\"http://p\",\"ac_link\":\"http://a\",\"data\":["
            + "{\"application_name\":\"Notes\",\"application_link\":\"market://details?id=n\",\"icon_link\":\"http://i/n.png\"},"
            + "{\"application_name\":\"Clock\",\"application_link\":\"market://details?id=c\",\"icon_link\":\"http://i/c.png\"}]}";
    private HttpServer server;
    private int status = 200;
    private String body = APPS;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when strURL is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/applist/" + Globals.APP_ID, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, so the declared length matches what is written.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        Globals.strURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The list is emptied so that the size-based waits start from zero and cannot pass on an
        // earlier test's data.
        Globals.splashAppLists = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * What SelectAllApps hands its listener for the server's current answer.
     */
    private List<Object> fetch() throws InterruptedException {
        // Only OnAppListReceived records its argument, so the other two callbacks cannot add
        // entries.
        final List<Object> received = new ArrayList<>();
        new AppListJSONParser().SelectAllApps(RuntimeEnvironment.getApplication(), new AppListJSONParser.AppListListener() {
            @Override
            public void OnAppListReceived(ArrayList<AppList> appLists) {
                received.add(appLists);
            }

            @Override
            public void OnAppListReceivedDialog(ArrayList<AppList> appLists) {
            }

            @Override
            public void OnAppListReceivedExit(ArrayList<AppList> appLists) {
            }
        }, "applist");
        idleUntil(() -> !received.isEmpty());
        // Asserting exactly one entry catches both a fetch that never answered within the wait and
        // one that answered twice.
        assertEquals(1, received.size());
        return received;
    }

    @Test
    public void moreTabShowsServedAppsWhileOnlineAndOpensTheirLinks() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // The device goes offline before start, so the More tab is first built with no network;
        // the earlier info is kept so it can be restored later.
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        // The fetch at start still fills the shared list even though the shadow reports no
        // network.
        idleUntil(() -> Globals.splashAppLists.size() == 2);
        assertEquals("http://a", Globals.accountLink);
        tap(activity.findViewById(R.id.txtMore));
        RecyclerView apps = (RecyclerView) activity.findViewById(R.id.rvApplist);
        // While offline, the list view stays hidden even though the shared list holds two apps.
        assertEquals(View.GONE, apps.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the connectivity broadcast must show the list and fill it, with
        // Clock at position 1.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(View.VISIBLE, apps.getVisibility());
        assertEquals("Clock", ((TextView) cell(apps, 1).findViewById(R.id.txtName)).getText().toString());
        // Tapping Notes must start a view intent carrying its market link.
        tap(cell(apps, 0));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=n", opened.getDataString());
    }

    @Test
    public void dialogAndExitFetchesDeliverToMainActivity() throws Exception {
        // MainActivity's own fetch at start goes to a closed port, so only the two below can deliver.
        String served = Globals.strURL;
        Globals.strURL = "http://127.0.0.1:1/";
        start();
        // The served URL is restored only after start, so the two fetches below reach the server.
        Globals.strURL = served;
        new AppListJSONParser().OnAppListReceivedDialog(activity, "applist");
        idleUntil(() -> Globals.splashAppLists.size() == 2);
        assertEquals("Notes", Globals.splashAppLists.get(0).getAppName());

        // The new answer has one app and no links, and the size going from 2 to 1 shows that the
        // list is replaced rather than added to.
        body = "{\"data\":[{\"application_name\":\"Maps\",\"application_link\":\"l\",\"icon_link\":\"i\"}]}";
        new AppListJSONParser().SelectAllAppsExit(activity, "applist");
        idleUntil(() -> Globals.splashAppLists.size() == 1);
        assertEquals("Maps", Globals.splashAppLists.get(0).getAppName());
    }

    @Test
    public void badAnswersGiveNullAndAnEmptyDataGivesAnEmptyList() throws Exception {
        // The three bad answers are text that is not JSON, an answer without ac_link, and an item
        // without icon_link; each must give null.
        String[] bad = {
                "not json",
                "{\"privacy_link\":\"p\",\"data\":[]}",
                "{\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":[{\"application_name\":\"x\",\"application_link\":\"y\"}]}",
        };
        for (String answer : bad) {
            body = answer;
            assertNull(answer, fetch().get(0));
        }
        // A 500 status gives null as well, whatever the body holds.
        status = 500;
        assertNull(fetch().get(0));

        status = 200;
        // An empty data array with both links gives an empty list, not null.
        body = "{\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":[]}";
        assertTrue(((List<?>) fetch().get(0)).isEmpty());
    }
}
