/*
 * Keeps one shared, static slot per ad network type and fans out activity lifecycle events to
 * them. dispatchCreate, dispatchStart and dispatchResume each call the matching hook on every
 * network that is not null, always in the same field order. As an AdListener, an instance also
 * steps through fallback networks: getNextFallbackNetwork advances a shared index, and
 * resetFallbackIndex returns it to 0. Every field is static, so all instances and callers see the
 * same networks and index. Only fallbackNetwork is ever assigned here, lazily on a matching
 * fallback step, so until then the dispatch methods call nothing.
 */
package com.mivorio.dev421413.app575562;

import android.app.Activity;
import android.view.View;

/**
 * The two instance methods come from AdListener; everything else is static and works on the shared
 * fields.
 */
public final class AdManager implements AdListener {
    /**
     * Compile-time false; it feeds maxFallbackIndex, seeds fallbackActive and gates the match test
     * in getNextFallbackNetwork.
     */
    private static final boolean fallbackEnabled = false;
    private static final boolean testModeEnabled = false;
    /**
     * Each network field stays null until assigned, and every dispatch method checks for null
     * before calling it; being private, they can only be set inside this class.
     */
    private static NetworkHandler abNetwork;
    private static NoOpSlidePanel bzNetwork;
    private static NetworkTimer dbNetwork;
    private static NetworkLoader dcNetwork;
    private static NetworkTracker afNetwork;
    private static NetworkSession cwNetwork;
    /**
     * The one network created in this class, on first use in getNextFallbackNetwork, and then kept
     * for later calls.
     */
    private static FallbackNetwork fallbackNetwork;
    private static NullSwipeHandler zNetwork;
    private static NetworkEvents aiNetwork;
    private static NetworkStats drNetwork;
    private static EmptyAdNetwork emptyNetwork;
    private static NetworkSettings dzNetwork;
    private static NetworkReporter ahNetwork;
    private static NetworkPinger agNetwork;
    private static NetworkBanner eaNetwork;
    private static int networkSlotC = -1;
    private static int networkSlotD = -1;
    private static int networkSlotE = -1;
    private static int networkSlotF = -1;
    private static int networkSlotG = -1;
    private static int networkSlotH = -1;
    private static int networkSlotI = 0;
    private static int networkSlotJ = -1;
    private static int networkSlotK = -1;
    private static int networkSlotL = -1;
    private static int networkSlotM = -1;
    private static int networkSlotN = -1;
    private static int networkSlotO = -1;
    private static int networkSlotP = -1;
    private static int networkSlotQ = -1;
    private static int networkSlotR = -1;
    private static int networkSlotS = -1;
    private static int networkSlotT = -1;
    private static int networkSlotU = -1;
    private static int networkSlotV = -1;
    private static int networkSlotW = -1;
    private static int networkSlotX = -1;
    private static int networkSlotY = -1;
    private static int networkSlotZ = -1;
    private static int networkSlotUpperA = -1;
    private static int networkSlotUpperB = -1;
    private static int networkSlotUpperC = -1;
    private static int networkSlotUpperD = -1;
    private static int networkSlotUpperE = -1;
    private static int networkSlotUpperF = -1;
    /**
     * Last fallback position used; resetFallbackIndex sets it to 0, and each
     * getNextFallbackNetwork call that has a layout raises it by one before scanning.
     */
    private static int fallbackIndex = 0;
    private static boolean fallbackActive = fallbackEnabled;
    /**
     * Evaluates to 9 for either value of fallbackEnabled, since the first argument to Math.max can
     * only be 0 or 1.
     */
    private static final int maxFallbackIndex = Math.max((fallbackEnabled ? 1 : 0), 9);


    /**
     * Forwards onCreate to each non-null network in declaration order, from abNetwork to
     * eaNetwork; with no networks set it does nothing.
     */
    static void dispatchCreate(Activity activity) {
        if (abNetwork != null) {
            abNetwork.onCreate(activity);
        }
        if (bzNetwork != null) {
            bzNetwork.onCreate(activity);
        }
        if (dbNetwork != null) {
            dbNetwork.onCreate(activity);
        }
        if (dcNetwork != null) {
            dcNetwork.onCreate(activity);
        }
        if (afNetwork != null) {
            afNetwork.onCreate(activity);
        }
        if (cwNetwork != null) {
            cwNetwork.onCreate(activity);
        }
        if (fallbackNetwork != null) {
            fallbackNetwork.onCreate(activity);
        }
        if (zNetwork != null) {
            zNetwork.onCreate(activity);
        }
        if (aiNetwork != null) {
            aiNetwork.onCreate(activity);
        }
        if (drNetwork != null) {
            drNetwork.onCreate(activity);
        }
        if (emptyNetwork != null) {
            emptyNetwork.onCreate(activity);
        }
        if (dzNetwork != null) {
            dzNetwork.onCreate(activity);
        }
        if (ahNetwork != null) {
            ahNetwork.onCreate(activity);
        }
        if (agNetwork != null) {
            agNetwork.onCreate(activity);
        }
        if (eaNetwork != null) {
            eaNetwork.onCreate(activity);
        }
    }

    static void checkNetworksA() {

                                if (abNetwork != null) {
                                    final NetworkHandler network = abNetwork;
                                }

                                if (bzNetwork != null) {
                                    final NoOpSlidePanel network = bzNetwork;
                                }

                                if (dbNetwork != null) {
                                    final NetworkTimer network = dbNetwork;
                                }

                                if (dcNetwork != null) {
                                    final NetworkLoader network = dcNetwork;
                                }

                                if (afNetwork != null) {
                                    final NetworkTracker network = afNetwork;
                                }

                                if (cwNetwork != null) {
                                    final NetworkSession network = cwNetwork;
                                }

                                if (fallbackNetwork != null) {
                                    final FallbackNetwork network = fallbackNetwork;
                                }

                                if (zNetwork != null) {
                                    final NullSwipeHandler network = zNetwork;
                                }

                                if (aiNetwork != null) {
                                    final NetworkEvents network = aiNetwork;
                                }

                                if (drNetwork != null) {
                                    final NetworkStats network = drNetwork;
                                }

                                if (emptyNetwork != null) {
                                    final EmptyAdNetwork network = emptyNetwork;
                                }

                                if (dzNetwork != null) {
                                    final NetworkSettings network = dzNetwork;
                                }

                                if (ahNetwork != null) {
                                    final NetworkReporter network = ahNetwork;
                                }

                                if (agNetwork != null) {
                                    final NetworkPinger network = agNetwork;
                                }

                                if (eaNetwork != null) {
                                    final NetworkBanner network = eaNetwork;
                                }

    }

    /**
     * Same order and null checks as dispatchCreate, forwarding onStart.
     */
    static void dispatchStart(Activity activity) {
        if (abNetwork != null) {
            abNetwork.onStart(activity);
        }
        if (bzNetwork != null) {
            bzNetwork.onStart(activity);
        }
        if (dbNetwork != null) {
            dbNetwork.onStart(activity);
        }
        if (dcNetwork != null) {
            dcNetwork.onStart(activity);
        }
        if (afNetwork != null) {
            afNetwork.onStart(activity);
        }
        if (cwNetwork != null) {
            cwNetwork.onStart(activity);
        }
        if (fallbackNetwork != null) {
            fallbackNetwork.onStart(activity);
        }
        if (zNetwork != null) {
            zNetwork.onStart(activity);
        }
        if (aiNetwork != null) {
            aiNetwork.onStart(activity);
        }
        if (drNetwork != null) {
            drNetwork.onStart(activity);
        }
        if (emptyNetwork != null) {
            emptyNetwork.onStart(activity);
        }
        if (dzNetwork != null) {
            dzNetwork.onStart(activity);
        }
        if (ahNetwork != null) {
            ahNetwork.onStart(activity);
        }
        if (agNetwork != null) {
            agNetwork.onStart(activity);
        }
        if (eaNetwork != null) {
            eaNetwork.onStart(activity);
        }
    }

    static void checkNetworksB() {

                                if (abNetwork != null) {
                                    final NetworkHandler network = abNetwork;
                                }

                                if (bzNetwork != null) {
                                    final NoOpSlidePanel network = bzNetwork;
                                }

                                if (dbNetwork != null) {
                                    final NetworkTimer network = dbNetwork;
                                }

                                if (dcNetwork != null) {
                                    final NetworkLoader network = dcNetwork;
                                }

                                if (afNetwork != null) {
                                    final NetworkTracker network = afNetwork;
                                }

                                if (cwNetwork != null) {
                                    final NetworkSession network = cwNetwork;
                                }

                                if (fallbackNetwork != null) {
                                    final FallbackNetwork network = fallbackNetwork;
                                }

                                if (zNetwork != null) {
                                    final NullSwipeHandler network = zNetwork;
                                }

                                if (aiNetwork != null) {
                                    final NetworkEvents network = aiNetwork;
                                }

                                if (drNetwork != null) {
                                    final NetworkStats network = drNetwork;
                                }

                                if (emptyNetwork != null) {
                                    final EmptyAdNetwork network = emptyNetwork;
                                }

                                if (dzNetwork != null) {
                                    final NetworkSettings network = dzNetwork;
                                }

                                if (ahNetwork != null) {
                                    final NetworkReporter network = ahNetwork;
                                }

                                if (agNetwork != null) {
                                    final NetworkPinger network = agNetwork;
                                }

                                if (eaNetwork != null) {
                                    final NetworkBanner network = eaNetwork;
                                }

    }

    /**
     * Same order and null checks as dispatchCreate, forwarding onResume.
     */
    static void dispatchResume(Activity activity) {
        if (abNetwork != null) {
            abNetwork.onResume(activity);
        }
        if (bzNetwork != null) {
            bzNetwork.onResume(activity);
        }
        if (dbNetwork != null) {
            dbNetwork.onResume(activity);
        }
        if (dcNetwork != null) {
            dcNetwork.onResume(activity);
        }
        if (afNetwork != null) {
            afNetwork.onResume(activity);
        }
        if (cwNetwork != null) {
            cwNetwork.onResume(activity);
        }
        if (fallbackNetwork != null) {
            fallbackNetwork.onResume(activity);
        }
        if (zNetwork != null) {
            zNetwork.onResume(activity);
        }
        if (aiNetwork != null) {
            aiNetwork.onResume(activity);
        }
        if (drNetwork != null) {
            drNetwork.onResume(activity);
        }
        if (emptyNetwork != null) {
            emptyNetwork.onResume(activity);
        }
        if (dzNetwork != null) {
            dzNetwork.onResume(activity);
        }
        if (ahNetwork != null) {
            ahNetwork.onResume(activity);
        }
        if (agNetwork != null) {
            agNetwork.onResume(activity);
        }
        if (eaNetwork != null) {
            eaNetwork.onResume(activity);
        }
    }

    static void init() {
    }

    /** Resets the fallback index to the first network. */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;

    }

    /**
     * Advances fallbackIndex, scans the remaining positions up to maxFallbackIndex for a network,
     * and, on a match, attaches that network to this manager and builds its view in place of
     * adLayout.
     */
    @Override
    public final void getNextFallbackNetwork(Activity activity, View adLayout) {
        // A null layout returns at once and leaves fallbackIndex unchanged, because the increment
        // sits inside this check.
        if (adLayout != null) {
            SlidePanel network = null;

            // Incrementing before the scan starts the search after the last position used, so the
            // same position is not returned twice in a row.
            fallbackIndex = fallbackIndex + 1;
            // With fallbackIndex at 0 on entry, it becomes 1 and the loop visits i = 1 through 9;
            // once fallbackIndex passes 9 the body no longer runs.
            for (int i = fallbackIndex; i <= maxFallbackIndex; ++i) {

                // With fallbackEnabled false and i never below 1 here, this test fails on every
                // pass, so network stays null and the call only advances fallbackIndex.
                if (fallbackEnabled && i == -1) {
                    fallbackIndex = i;
                    // Created on the first match and reused afterwards, so the shared field holds
                    // a single FallbackNetwork.
                    if (fallbackNetwork == null) {
                        fallbackNetwork = new FallbackNetwork();
                    }
                    network = fallbackNetwork;
                    break;
                }

            }

            if (network != null) {
                // Links the panel to this manager and marks it visible before its view is built.
                network.owner = this;
                network.visible = true;
            }

            if (network != null) {
                // Asks ViewReplacer.replaceView for a container built from adLayout and the
                // panel's layout id; onViewReady runs only when that call returns a view.
                final View adContainer = ViewReplacer.replaceView(adLayout, network.getLayoutId());
                if (adContainer != null) {
                    network.onViewReady(activity, adContainer);
                }
            }
        }
    }

}
