/*
 * Fetches a list of promoted apps as JSON over HTTP with Volley, caches the raw response in
 * preferences, and hands the parsed AppList entries to an AppListListener. Three entry points
 * share one flow: build the URL from Globals.strURL, the endpoint and Globals.APP_ID, send a GET,
 * stop the queue on reply, then parse the "data" array through SetAppListPropertiesFromJSONArray.
 * They differ in the preference key, the listener method called, and where the listener comes
 * from: two cast the Context, one takes it as a parameter. Network errors, thrown exceptions and
 * parse failures reach the listener as null.
 */
package photovideo.mixer.safegallerylock.parser;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photovideo.mixer.safegallerylock.Global.Globals;
import photovideo.mixer.safegallerylock.model.AppList;

public class AppListJSONParser 
{
	/**
	 * Shared by all three flows and reassigned just before each callback, so it holds whichever
	 * listener was notified last.
	 */
	AppListListener listener;
	/**
	 * Reassigned on every call from PreferencesUtils.getInstance.
	 */
	private PreferencesUtils pref;

    /**
     * Requests the list for the dialog; context must implement AppListListener, because every
     * outcome casts it to that type and the cast fails otherwise.
     */
    public void OnAppListReceivedDialog( final Context context, String endpoint)
    {
        pref = PreferencesUtils.getInstance(context);
        try {
            // Each call builds a new RequestQueue rather than reusing one, and stops it once the
            // answer is in, so its threads end.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // The endpoint and app id are joined with a single slash, so strURL must supply any
            // separator it needs before the endpoint.
            String url = Globals.strURL + endpoint + "/" + Globals.APP_ID;

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // Stopped before parsing, so the queue's threads end even if the code
                            // below throws.
                            requestQueue.stop();
                            try {
                                Log.e("reponse v exit", response.toString());
                                // The log call above already dereferences response, so a null
                                // response lands in the catch block, which also reports null.
                                if( response != null ) {
                                    // The raw JSON is cached under exit_json_dialog before
                                    // parsing, so it is stored even when parsing then fails.
                                    pref.setPrefString("exit_json_dialog", response.toString());
                                    // getJSONArray throws when "data" is missing or is not an
                                    // array; that path goes to the catch and reports null.
                                    JSONArray jsonArray = response.getJSONArray("data");
                                    if( jsonArray != null ) {
                                        listener = (AppListListener) context;
                                        // The parser returns null if any entry lacks a field, so
                                        // the listener must accept null here as well.
                                        listener.OnAppListReceivedDialog(SetAppListPropertiesFromJSONArray(jsonArray));
                                    }
                                } else {
                                    listener =  (AppListListener) context;
                                    listener.OnAppListReceivedDialog( null );
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener =  (AppListListener) context;
                                listener.OnAppListReceivedDialog( null );
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Timeouts and HTTP errors arrive here; the listener gets null, the same value
                    // as for bad data, so callers cannot tell the two apart.
                    requestQueue.stop();
                    Log.e("Error", "Error: " + error.getMessage());
                    listener =  (AppListListener) context;
                    listener.OnAppListReceivedDialog( null );
                }
            });
            // Adding the request starts it; the method returns at once, and Volley later delivers
            // the callback, on the main thread by default.
            requestQueue.add(req);
        } catch (Exception e) {
            // Covers failures while building the queue or request; null is then reported
            // synchronously, before the method returns.
            e.printStackTrace();
            listener =  (AppListListener) context;
            listener.OnAppListReceivedDialog( null );
        }
    }

	/**
	 * Variant that takes the listener as a parameter instead of casting context, caches the
	 * response under splash1_json, and also fills Globals.privacyPolicy and Globals.accountLink.
	 */
	public void SelectAllApps( final Context context, final AppListListener listener , String endpoint)
	{
        pref = PreferencesUtils.getInstance(context);
		try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            String url = Globals.strURL + endpoint + "/" + Globals.APP_ID;

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            requestQueue.stop();
                            try {
                                Log.e("reponse v splash", response.toString());
                                // Here the cache write comes before the null check and before the
                                // required link fields are read.
                                pref.setPrefString("splash1_json", response.toString());

                                if( response != null ) {
                                    // getString throws if privacy_link or ac_link is absent, so a
                                    // response missing either one reports null and leaves "data"
                                    // unread, although the cache was already written.
                                    Globals.privacyPolicy = response.getString("privacy_link");
                                    Globals.accountLink = response.getString("ac_link");
                                    JSONArray jsonArray = response.getJSONArray("data");
                                    if( jsonArray != null ) {
                                        // The qualifier is needed because the parameter named
                                        // listener shadows the field.
                                        AppListJSONParser.this.listener = listener;
                                        AppListJSONParser.this.listener.OnAppListReceived(SetAppListPropertiesFromJSONArray(jsonArray));
                                    }
                                } else {
                                    AppListJSONParser.this.listener =  listener;
                                    AppListJSONParser.this.listener.OnAppListReceived( null );
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                AppListJSONParser.this.listener =  listener;
                                AppListJSONParser.this.listener.OnAppListReceived( null );
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    Log.e("Error", "Error: " + error.getMessage());
                    AppListJSONParser.this.listener =  listener;
                    AppListJSONParser.this.listener.OnAppListReceived( null );
                }
            });
            requestQueue.add(req);
        } catch (Exception e) {
            e.printStackTrace();
            AppListJSONParser.this.listener =  listener;
            AppListJSONParser.this.listener.OnAppListReceived( null );
        }
	}

	/**
	 * Same flow as the dialog request, but it caches under exit_json and reports through
	 * OnAppListReceivedExit; context must implement AppListListener.
	 */
	public void SelectAllAppsExit( final Context context, String endpoint)
	{
        pref = PreferencesUtils.getInstance(context);
		try {
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            String url = Globals.strURL + endpoint + "/" + Globals.APP_ID;

            JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            requestQueue.stop();
                            try {
                                Log.e("reponse v exit", response.toString());
                                if( response != null ) {

                                    pref.setPrefString("exit_json", response.toString());

                                    JSONArray jsonArray = response.getJSONArray("data");
                                    if( jsonArray != null ) {
                                        listener =  (AppListListener) context;
                                        listener.OnAppListReceivedExit(SetAppListPropertiesFromJSONArray(jsonArray));
                                    }
                                } else {
                                    listener =  (AppListListener) context;
                                    listener.OnAppListReceivedExit( null );
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                listener =  (AppListListener) context;
                                listener.OnAppListReceivedExit( null );
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    requestQueue.stop();
                    Log.e("Error", "Error: " + error.getMessage());
                    listener =  (AppListListener) context;
                    listener.OnAppListReceivedExit( null );
                }
            });
            requestQueue.add(req);
        } catch (Exception e) {
            e.printStackTrace();
            listener =  (AppListListener) context;
            listener.OnAppListReceivedExit( null );
        }
	}
	
	/**
	 * Builds one AppList per array element, in array order, from application_name,
	 * application_link and icon_link. An empty array yields an empty list. If any element is not
	 * an object or lacks one of the three strings, the result is null rather than a partial list:
	 * two entries where the second has no icon_link give null, and the first is discarded too.
	 */
	public ArrayList<AppList> SetAppListPropertiesFromJSONArray( JSONArray jsonArray )
	{
		ArrayList<AppList> appLists = new ArrayList<>();
		try {
			for( int i = 0; i < jsonArray.length(); i++ )
			{
				AppList appList = new AppList();
				appList.setAppName(jsonArray.getJSONObject(i).getString("application_name"));
                appList.setAppUrl(jsonArray.getJSONObject(i).getString("application_link"));
                appList.setAppImage(jsonArray.getJSONObject(i).getString("icon_link"));
				appLists.add(appList);
			}
		} catch (Exception e) {
			appLists = null;
		}
		
		return appLists;
	}
	
	/**
	 * One method per request flow; each receives the parsed list, or null on failure.
	 */
	public interface AppListListener	
	{
		void OnAppListReceived( ArrayList<AppList> appLists );
        void OnAppListReceivedDialog( ArrayList<AppList> appLists );
        void OnAppListReceivedExit( ArrayList<AppList> appLists );
	}
}
