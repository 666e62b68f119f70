/*
 * Signs the user in with Google or anonymously through Firebase, clears cached country files while
 * a stored flag asks for it, and hands off to MainActivity once a user exists. onCreate
 * initializes Firebase, removes cached data, then either goes straight to the menu when a user is
 * already signed in or shows LoginFragment. onLoginResult is the single dispatcher for fragment
 * requests and sign-in outcomes: "Home" pops the back stack, "Menu" starts MainActivity and
 * finishes, and the sign-in requests need a connection and show a progress fragment first. The
 * Google flow starts an intent with request code 9001; onActivityResult turns its reply into an
 * account and signInWithGoogle exchanges it for a Firebase credential, with each outcome ending in
 * "Menu" on success or "Home" on failure.
 */
package com.caltazo.solnonia.ui;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import authinternal.AnonymousSignInRequest;
import authinternal.AuthApi;
import authinternal.AuthRequest;
import authinternal.AuthUser;
import authinternal.SignInCallback;
import authinternal.SignInResult;

import signin.SignInIntents;

import tasks.ListenerEntry;
import tasks.TaskImpl;
import tasks.TaskOnStopCallback;

import app.solnonia.data.CountryItem;

/**
 * Login screen offering Google and anonymous sign-in.
 */
public class LoginActivity extends SolnoniaBaseActivity implements MyBaseFragmentLogin.LoginListener
{
/**
 * Set in onCreate and read later for the current user and for the anonymous sign-in.
 */
public FirebaseAuth firebaseAuth;

    @Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {
		// the override configuration is skipped on API 21-25
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			return;
		}
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
    public void onLoginResult(String result, Object data) {

        // "Home" unwinds the back stack: data "0" pops every entry, any other value pops only the
        // top one, and an empty stack is left alone; data must be non-null whenever the stack has
        // entries.
        if (result.equals("Home")) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                if (data.equals("0")) {
					getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
                else {
					getSupportFragmentManager().popBackStack();
				}
            }
            return;
        }

        if (result.equals("Menu")) {
            // A progress fragment replaces the current one while MainActivity is being started.
            ProgressLoginFragment fragment = new ProgressLoginFragment();
            try {
                androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack("Home");
                // Allowing state loss lets this run from task callbacks after the activity's state
                // was saved; any exception from the transaction is swallowed.
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
            }

            Intent intent = new Intent(this, MainActivity.class);
            // A launch with the "message" action is forwarded to MainActivity with a "Horarios"
            // extra and the same action.
            if ("message".equals(getIntent().getAction())) {
                intent.putExtra("message", "Horarios");
                intent.setAction(getIntent().getAction());
            }
            startActivity(intent);
            // Finishing removes the login screen, so back from MainActivity does not return to it.
            finish();

            return;
        }

        // Every remaining result needs a connection; offline, a dialog is shown and nothing else
        // changes.
        if (!getApp().isOnline()) {
            showInfoDialog("Solnonia", getString(R.string.gl_msg_internet_not_available));
            return;
        }

        ProgressLoginFragment fragment = new ProgressLoginFragment();
        try {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.replace(R.id.fragment_container, fragment);
            transaction.addToBackStack("Home");
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
        }

        if (result.equals("GoogleSignIn")) {
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
            Objects.requireNonNull(defaultOptions, "null reference");
            // The new options start from the default sign-in options' fields, with the web client
            // id from resources and the email scope added.
            HashSet scopes = new HashSet<>(defaultOptions.scopes);
            boolean serverAuthCodeRequested = defaultOptions.serverAuthCodeRequested;
            boolean forceCodeForRefreshToken = defaultOptions.forceCodeForRefreshToken;
            String serverClientId = defaultOptions.serverClientId;
            Account account = defaultOptions.account;
            String hostedDomain = defaultOptions.hostedDomain;
            Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions = GoogleSignInOptions.extensionsByType(defaultOptions.extensions);
            String logSessionId = defaultOptions.logSessionId;
            String clientId = getString(R.string.default_web_client_id);
            Preconditions.checkNotEmpty(clientId);
            // A preset server client id must equal the one from resources, otherwise checkArgument
            // throws before any intent is built.
            Preconditions.checkArgument(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
            scopes.add(GoogleSignInOptions.SCOPE_EMAIL);
            // When the games-lite scope is requested, the games scope is dropped from the set.
            if (scopes.contains(GoogleSignInOptions.SCOPE_GAMES_LITE)) {
                Scope scope = GoogleSignInOptions.SCOPE_GAMES;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            // Since email was added above and the games-lite step never removes it, the set is
            // never empty here, so openid is always added.
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.SCOPE_OPEN_ID);
            }
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);

            GoogleSignInClient client = new GoogleSignInClient(this, gso);
            Context context = client.context;
            int implementation = client.getImplementation();
            // mode is the implementation value minus one: mode 2 takes the intent with the
            // APPAUTH_SIGN_IN action, mode 3 the plain sign-in intent, and any other mode the
            // NO_IMPL action.
            int mode = implementation - 1;
            // An implementation of 0 ends here with a NullPointerException before any intent is
            // built.
            if (implementation == 0) {
                throw null;
            }
            Intent signInIntent;
            if (mode != 2) {
                if (mode != 3) {
                    SignInIntents.LOG.log("getNoImplementationSignInIntent()");
                    signInIntent = SignInIntents.getSignInIntent(context, client.options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    signInIntent = SignInIntents.getSignInIntent(context, client.options);
                }
            } else {
                SignInIntents.LOG.log("getFallbackSignInIntent()");
                signInIntent = SignInIntents.getSignInIntent(context, client.options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            // 9001 is the request code onActivityResult checks for.
            startActivityForResult(signInIntent, 9001);

        } else if (result.equals("AnonymousSignIn")) {
			FirebaseAuth auth = firebaseAuth;
			FirebaseUser currentUser = auth.currentUser;
			Task task;
			// An existing anonymous user is reused as an already-completed task with newUser
			// cleared; otherwise an anonymous sign-in request for the auth's tenant is executed.
			if (currentUser != null && currentUser.isAnonymous()) {
				AuthUser user = (AuthUser) auth.currentUser;
				user.newUser = false;
				task = Tasks.forResult(new SignInResult(user));
			} else {
				AuthApi api = auth.api;
				FirebaseApp firebaseApp = auth.app;
				SignInCallback callback = new SignInCallback(auth);
				String tenantId = auth.tenantId;
				AuthRequest request = new AnonymousSignInRequest(tenantId);
				request.setApp(firebaseApp);
				request.setCallback(callback);
				task = api.execute(request);
			}
			OnSuccessListener successListener = new OnSuccessListener() {
				@Override
				public void onSuccess(Object authResult) {
					SolnoniaApp app = getApp();
					// These overwrite the "anon" values LoginFragment stores before it reports the
					// anonymous sign-in.
					app.saveSetting("USER_ID", "anonymous");
					app.saveSetting("USER_TYPE", "anonymous");
					onLoginResult("Menu", "");
				}
			};
			// The task is cast to TaskImpl so the failure listener can be added to its listener
			// list directly, and notifyListeners runs only once both listeners are in place.
			TaskImpl taskImpl = (TaskImpl) task;
			taskImpl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
			// A failed request shows its message and goes back home, as a failed Google sign-in does.
			taskImpl.listeners.add(new ListenerEntry(TaskExecutors.MAIN_THREAD, new OnCompleteListener() {
				@Override
				public void onComplete(Task failedTask) {
					if (!failedTask.isSuccessful()) {
						showInfoDialog(getString(R.string.gl_inicio_sesion), failedTask.getException().getMessage());
						onLoginResult("Home", "");
					}
				}
			}));
			taskImpl.notifyListeners();
		}
    }

    /**
     * Exchanges the account's ID token, with no access token, for a Firebase credential; on
     * success it records the Firebase uid with provider "google.com" and opens the menu, and on
     * failure it shows the error message and returns home.
     */
    public final void signInWithGoogle(GoogleSignInAccount acct)
	{
		GoogleAuthCredential credential = new GoogleAuthCredential(acct.idToken, null);

		Task<AuthResult> signInTask = FirebaseAuth.getInstance().signInWithCredential(credential);
		OnCompleteListener<AuthResult> completeListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				if (task.isSuccessful()) {
					SolnoniaApp app = getApp();
					FirebaseUser user = firebaseAuth.currentUser;
					// A missing current user is recorded with a null uid.
					app.setUser(user == null ? null : user.getUid(), "google.com");

					onLoginResult("Menu", "");
				} else {
					showInfoDialog(getString(R.string.gl_inicio_sesion), task.getException().getMessage());
					onLoginResult("Home", "");
				}
			}
		};
		TaskImpl taskImpl = (TaskImpl) signInTask;
		ListenerEntry listenerEntry = new ListenerEntry<>(TaskExecutors.MAIN_THREAD, completeListener);
		taskImpl.listeners.add(listenerEntry);
		// register the listener with this activity's TaskOnStopCallback
		LifecycleFragment lifecycleFragment = LifecycleCallback.getFragment(new LifecycleActivity(this));
		TaskOnStopCallback stopCallback = lifecycleFragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);
		// With no callback registered yet, a new one is created for the lifecycle fragment.
		if (stopCallback == null) {
			stopCallback = new TaskOnStopCallback(lifecycleFragment);
		}
		synchronized (stopCallback.listeners) {
			// Only a weak reference to the entry is kept, and the shared list is locked while it
			// is changed.
			stopCallback.listeners.add(new WeakReference(listenerEntry));
		}
		taskImpl.notifyListeners();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only replies to the Google sign-in intent started with this request code are handled.
		if (requestCode == 9001) {
			GoogleSignInResult result;
			// A missing result intent, or one with no account, becomes a failure result. Its
			// status is taken from the intent when present and falls back to RESULT_INTERNAL_ERROR otherwise.
			if (data == null) {
				result = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
			} else {
				Status status = data.getParcelableExtra("googleSignInStatus");
				GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
				if (account == null) {
					result = new GoogleSignInResult(null, status == null ? Status.RESULT_INTERNAL_ERROR : status);
				} else {
					result = new GoogleSignInResult(account, Status.RESULT_SUCCESS);
				}
			}
			GoogleSignInAccount account = result.account;
			// A success status with an account gives a completed task; anything else gives a task
			// failed with an ApiException built from the status, which getResult rethrows, so the
			// catch below sends the user home.
			Task task = result.status.isSuccess() && account != null ? Tasks.forResult(account) : Tasks.forException(ApiExceptionUtil.fromStatus(result.status));
			try {
				signInWithGoogle((GoogleSignInAccount) task.getResult(ApiException.class));
			} catch (Exception ex) {
				onLoginResult("Home", "");
			}
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

		FirebaseApp.initializeApp(this);

        firebaseAuth = FirebaseAuth.getInstance();

		// The cached settings file is removed on every launch.
		File f = getApp().getCacheFile("v1/settings/settings.jpeg");
		if (f.exists()) {
			//noinspection ResultOfMethodCallIgnored
			f.delete();
		}

			// While "clear-cache" reads "1", which is also its default when unset, every country's
			// private directory, named "_" plus the country code, is emptied and the flag is saved
			// as "0".
			boolean clear_cache = getApp().getStoredValue("clear-cache", "1").equals("1");
			if (clear_cache) {
				ArrayList<CountryItem> country_items = getApp().getCountries();
				getApp().putValue("Institucion", ""); // limpiar la institucion
				getApp().saveSetting("clear-cache", "0");
				for (int i = 0; i < country_items.size(); i++) {
					CountryItem country_item = country_items.get(i);
					File mfile = getDir("_" + country_item.code, MODE_PRIVATE);
					if (mfile.exists())
					{
						File[] files = mfile.listFiles();
						for (int fi = 0; fi < files.length; fi++) {
							try {
								//noinspection ResultOfMethodCallIgnored
								files[fi].delete();
							}
							catch (Exception ex) {
							}
						}
					}
				}
			}

		// If the flag still reads "1", the current country's directory is created when missing, or
		// emptied when present, and only that second branch saves the flag as "0".
		clear_cache = getApp().getStoredValue("clear-cache", "1").equals("1");
		if (clear_cache) {
			File mfile = getDir("_" + getApp().getCountry(), MODE_PRIVATE);
			if (!mfile.exists()) {
				mfile.mkdir();
			} else {
				getApp().saveSetting("clear-cache", "0");
				//noinspection ConstantConditions
				File[] files = mfile.listFiles();
				for (int fi = 0; fi < files.length; fi++) {
					try {
						files[fi].delete();
					} catch (Exception ex) {
					}
				}
			}
		}

		if (firebaseAuth.currentUser != null) {
			// already signed in
			onLoginResult("Menu", "");
		}
		else {
			// With no signed-in user, LoginFragment is added as the first fragment without a back
			// stack entry, so popping the stack inclusively on "Home" returns to it.
			try {
				androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
				androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

				transaction.add(R.id.fragment_container, new LoginFragment());
				transaction.commit();
			} catch (Exception ex) {
			}
		}
    }
}
