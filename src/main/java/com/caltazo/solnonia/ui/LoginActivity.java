package com.caltazo.solnonia.ui;

import a4.m_2;

import a7.f0_2;
import a7.k0_2;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import k5.a0_2;
import k5.b0_2;
import k5.k_2;
import k5.l_2;

import x4.hh;
import x4.jh;
import x4.kg;

import z6.m0_2;
import z6.p;
import z6.s_2;

import app.solnonia.data.CountryItem;

/**
 * Login screen offering Google and anonymous sign-in.
 */
public class LoginActivity extends SolnoniaBaseActivity implements MyBaseFragmentLogin.LoginListener
{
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

        // "Home" pops the back stack. data "0" pops everything up to the root, and any other value
        // pops one entry. data must not be null here.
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

        // "Menu" shows the progress fragment, then starts MainActivity and finishes this activity.
        // A "message" launch action is passed along with the "Horarios" extra.
        if (result.equals("Menu")) {
            ProgressLoginFragment fragment = new ProgressLoginFragment();
            try {
                androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.fragment_container, fragment);
                transaction.addToBackStack("Home");
                transaction.commitAllowingStateLoss();
            } catch (Exception ex) {
            }

            Intent intent = new Intent(this, MainActivity.class);
            if ("message".equals(getIntent().getAction())) {
                intent.putExtra("message", "Horarios");
                intent.setAction(getIntent().getAction());
            }
            startActivity(intent);
            finish();

            return;
        }

        // All other results need the network. The check comes before the progress fragment so that
        // no spinner shows while offline.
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
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.C;
            new HashSet<>();
            new HashMap<>();
            Objects.requireNonNull(defaultOptions, "null reference");
            HashSet scopes = new HashSet<>(defaultOptions.t);
            boolean serverAuthCodeRequested = defaultOptions.w;
            boolean forceCodeForRefreshToken = defaultOptions.x;
            String serverClientId = defaultOptions.y;
            Account account = defaultOptions.u;
            String hostedDomain = defaultOptions.z;
            Map<Integer, a4.a_2> extensions = GoogleSignInOptions.D(defaultOptions.A);
            String logSessionId = defaultOptions.B;
            String clientId = getString(R.string.default_web_client_id);
            f4.p.f(clientId);
            // The builder rejects a server client id that differs from the app's web client id.
            f4.p.b(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
            scopes.add(GoogleSignInOptions.E);
            // When scope H is requested, scope G is dropped from the set.
            if (scopes.contains(GoogleSignInOptions.H)) {
                Scope scope = GoogleSignInOptions.G;
                if (scopes.contains(scope)) {
                    scopes.remove(scope);
                }
            }
            if (account == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.F);
            }
            GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                    serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);

            z3.a_2 client = new z3.a_2(this, gso);
            Context context = client.a;
            int implementation = client.e();
            int mode = implementation - 1;
            // An implementation value of 0 is not allowed. Modes 2 and 3 pick the fallback and the
            // default intents, and any other mode gets the no-implementation action.
            if (implementation == 0) {
                throw null;
            }
            Intent signInIntent;
            if (mode != 2) {
                if (mode != 3) {
                    GoogleSignInOptions options = client.d;
                    m_2.a.a("getNoImplementationSignInIntent()");
                    signInIntent = m_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    signInIntent = m_2.a(context, client.d);
                }
            } else {
                GoogleSignInOptions options = client.d;
                m_2.a.a("getFallbackSignInIntent()");
                signInIntent = m_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            // 9001 is the request code that onActivityResult matches.
            startActivityForResult(signInIntent, 9001);

        } else if (result.equals("AnonymousSignIn")) {
			FirebaseAuth auth = firebaseAuth;
			p currentUser = auth.f;
			k5.i_2 task;
			// An existing anonymous user is reused without a new sign-in request. Otherwise a new
			// anonymous sign-in is sent through the auth api.
			if (currentUser != null && currentUser.I()) {
				k0_2 user = (k0_2) auth.f;
				user.B = false;
				task = l_2.e(new f0_2(user));
			} else {
				jh api = auth.e;
				t6.e_2 firebaseApp = auth.a;
				m0_2 callback = new m0_2(auth);
				String tenantId = auth.i;
				hh request = new kg(tenantId);
				request.f(firebaseApp);
				request.d(callback);
				task = api.a(request);
			}
			k5.f_2 successListener = new k5.f_2() {
				@Override
				public void c(Object authResult) {
					SolnoniaApp app = getApp();
					// This overwrites the "anon" values that LoginFragment saved before the
					// request was made.
					app.saveSetting("USER_ID", "anonymous");
					app.saveSetting("USER_TYPE", "anonymous");
					onLoginResult("Menu", "");
				}
			};
			b0_2 taskImpl = (b0_2) task;
			taskImpl.g(k_2.a, successListener);
			// A failed request shows its message and goes back home, as a failed Google sign-in does.
			taskImpl.b.a(new k5.s_2(k_2.a, new k5.d_2() {
				@Override
				public void a(k5.i_2 failedTask) {
					if (!failedTask.q()) {
						showInfoDialog(getString(R.string.gl_inicio_sesion), failedTask.l().getMessage());
						onLoginResult("Home", "");
					}
				}
			}));
			taskImpl.x();
		}
    }

    public final void signInWithGoogle(GoogleSignInAccount acct)
	{
		s_2 credential = new s_2(acct.u, null);

		// The credential is built from the Google account's token field, and the second credential
		// argument is null.
		k5.i_2<z6.c_2> signInTask = FirebaseAuth.getInstance().b(credential);
		k5.d_2<z6.c_2> completeListener = new k5.d_2<z6.c_2>() {
			@Override
			public void a(k5.i_2<z6.c_2> task) {
				if (task.q()) {
					SolnoniaApp app = getApp();
					p user = firebaseAuth.f;
					app.setUser(user == null ? null : user.H(), "google.com");

					onLoginResult("Menu", "");
				} else {
					showInfoDialog(getString(R.string.gl_inicio_sesion), task.l().getMessage());
					onLoginResult("Home", "");
				}
			}
		};
		b0_2 taskImpl = (b0_2) signInTask;
		k5.s_2 listenerEntry = new k5.s_2<>(k_2.a, completeListener);
		taskImpl.b.a(listenerEntry);
		// register the listener with this activity's TaskOnStopCallback
		e4.g_2 lifecycleFragment = LifecycleCallback.b(new e4.f_2(this));
		a0_2 stopCallback = lifecycleFragment.q("TaskOnStopCallback", a0_2.class);
		if (stopCallback == null) {
			stopCallback = new a0_2(lifecycleFragment);
		}
		synchronized (stopCallback.t) {
			stopCallback.t.add(new WeakReference(listenerEntry));
		}
		taskImpl.x();
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 9001) {
			z3.b_2 result;
			// A missing result intent, or one with no account, becomes a failure result. Its
			// status is taken from the intent when present and falls back to Status.z otherwise.
			if (data == null) {
				result = new z3.b_2(null, Status.z);
			} else {
				Status status = data.getParcelableExtra("googleSignInStatus");
				GoogleSignInAccount account = data.getParcelableExtra("googleSignInAccount");
				if (account == null) {
					result = new z3.b_2(null, status == null ? Status.z : status);
				} else {
					result = new z3.b_2(account, Status.x);
				}
			}
			GoogleSignInAccount account = result.t;
			k5.i_2 task = result.s.A() && account != null ? l_2.e(account) : l_2.d(a1.b_2.c(result.s));
			try {
				// Any failure of the Google result, including cancellation, sends the user back to
				// "Home".
				signInWithGoogle((GoogleSignInAccount) task.n(d4.b_2.class));
			} catch (Exception ex) {
				onLoginResult("Home", "");
			}
		}
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

		t6.e_2.g(this);

        firebaseAuth = FirebaseAuth.getInstance();

		// The cached settings file is always deleted on start, so settings are read fresh.
		File f = getApp().getCacheFile("v1/settings/settings.jpeg");
		if (f.exists()) {
			//noinspection ResultOfMethodCallIgnored
			f.delete();
		}

			// The first run with "clear-cache" set to "1" empties every country's private
			// directory and then saves the flag as "0".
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

		// This reads the flag again after the block above has set it to "0", so it only acts if
		// that save did not take effect. A missing current-country directory is created and the
		// flag is left unchanged.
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

		// A user who is already signed in skips the login screen.
		if (firebaseAuth.f != null) {
			// already signed in
			onLoginResult("Menu", "");
		}
		else {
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
