/*
 * Stand-ins for the ad networks that AdManager keeps, one class for each of its field types. Ad
 * services are not rebuilt here: each network is a panel that never inflates or shows anything,
 * and takes the lifecycle calls that AdManager passes on without doing anything with them.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.view.View;

class AdNetworkStandIn extends SlidePanel {
    @Override
    protected boolean shouldInflate() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean onViewReady(Activity scope, View view) {
        return false;
    }
}

class NetworkHandler extends AdNetworkStandIn {}

class NetworkTimer extends AdNetworkStandIn {}

class NetworkLoader extends AdNetworkStandIn {}

class NetworkTracker extends AdNetworkStandIn {}

class NetworkSession extends AdNetworkStandIn {}

class FallbackNetwork extends AdNetworkStandIn {}

class NetworkEvents extends AdNetworkStandIn {}

class NetworkStats extends AdNetworkStandIn {}

class NetworkSettings extends AdNetworkStandIn {}

class NetworkReporter extends AdNetworkStandIn {}

class NetworkPinger extends AdNetworkStandIn {}

class NetworkBanner extends AdNetworkStandIn {}
