/*
 * Builds one of two objects from nine injected providers, chosen by kind: 0 builds an AdEngine and
 * any other value builds an AdLoader. Each slot is used by its position, so what a field supplies
 * depends on kind, and the field names match only the kind 0 roles. Some slots are cast to
 * narrower source interfaces and read through those interfaces instead of Provider.get, so they
 * must implement them or the cast throws. Every get call asks the providers again.
 */
package app.ads2;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import adsettings.SettingsHolder;

import adcore.AdClock;
import adcore.AdConfig;
import adcore.AdContext;
import adcore.AdContextSource;
import adcore.AdFormatter;
import adcore.AdIdSource;
import adcore.AdLoader;
import adcore.AdMetrics;
import adcore.AdOptions;
import adcore.AdRequestFactory;
import adcore.AdSignals;
import adcore.AdSourceHolder;
import adcore.AdTimer;
import adcore.ContextSource;
import adcore.Gateway;
import adcore.GatewayDefaults;
import adcore.Provider;
import adcore.ProviderFactory;

public final class DependencyProvider implements ProviderFactory {
    /**
     * 0 yields an AdEngine and any other value yields an AdLoader.
     */
    public final int kind;
    /**
     * For kinds other than 0 the slots supply, in order: request factory, AdContext source, ad
     * unit ID source, format string, Context, AdSourceHolder, formatter, SettingsHolder and timer.
     */
    public final Provider optionsProvider;
    public final Provider contextProvider;
    public final Provider timerProvider;
    public final Provider signalProvider;
    public final Provider gatewayProvider;
    public final Provider executorProvider;
    public final Provider clockProvider;
    public final Provider settingsProvider;
    public final Provider adProvider;

    public DependencyProvider(Provider optionsProvider, Provider contextProvider, Provider timerProvider, Provider signalProvider, Provider gatewayProvider, Provider executorProvider, Provider clockProvider, Provider settingsProvider, Provider adProvider, int kind) {
        this.kind = kind;
        this.optionsProvider = optionsProvider;
        this.contextProvider = contextProvider;
        this.timerProvider = timerProvider;
        this.signalProvider = signalProvider;
        this.gatewayProvider = gatewayProvider;
        this.executorProvider = executorProvider;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
        this.adProvider = adProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                AdOptions options = (AdOptions) optionsProvider.get();
                // The typed get of ContextSource is called directly, so contextProvider must
                // implement that interface.
                Context context = ((ContextSource) contextProvider).get();
                AdTimer timer = (AdTimer) timerProvider.get();
                AdSignals signals = (AdSignals) signalProvider.get();
                // The gateway here comes from the static GatewayDefaults.GATEWAY and not from a
                // provider.
                Gateway gateway = GatewayDefaults.GATEWAY;
                // A null default throws NullPointerException with this message before the
                // executor, clock, metrics and context providers are asked.
                Objects.requireNonNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
                ScheduledExecutorService executor = (ScheduledExecutorService) executorProvider.get();
                AdClock clock = (AdClock) clockProvider.get();
                // In this branch the settings slot supplies the AdMetrics.
                AdMetrics metrics = (AdMetrics) settingsProvider.get();
                AdContext adContext = ((AdContextSource) adProvider).get();
                return new AdEngine(options, context, timer, signals, gateway, executor, clock, metrics, adContext);
            default:
                AdRequestFactory factory = (AdRequestFactory) optionsProvider.get();
                AdContext adContext2 = ((AdContextSource) contextProvider).get();
                String adUnitId = ((AdIdSource) timerProvider).get();
                String format = (String) signalProvider.get();
                Context context2 = (Context) gatewayProvider.get();
                // The config is read straight from the holder's field and involves no provider
                // call.
                AdConfig config = ((AdSourceHolder) executorProvider).holder.config;
                AdFormatter formatter = (AdFormatter) clockProvider.get();
                SettingsHolder settings = (SettingsHolder) settingsProvider.get();
                AdTimer timer2 = (AdTimer) adProvider.get();
                return new AdLoader(factory, adContext2, adUnitId, format, context2, config, formatter, settings, timer2);
        }
    }
}
