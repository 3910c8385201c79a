/*
 * Keeps the app's pro upgrade state in step with Google Play Billing. Once the shared instance's
 * billing client connects, it loads the sku details used to launch the purchase sheet and re-reads
 * owned in-app purchases. Both that query and purchase callbacks feed processPurchases, which
 * checks each signature against an embedded public key, writes verified purchases and the pro
 * entitlement to the local database, and acknowledges them. The UI sees the entitlement through
 * proUpgradeLiveData, which is read straight from that database, and playStoreBillingClient must
 * be assigned before any connection, query or billing flow call runs.
 */
package app.billing.repository

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.LiveData
import app.billing.store.ProUpgrade
import app.billing.store.insertEntitlements
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.beldemex.hiit_trainer.billing.LocalBillingDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * startConnection passes this object as the state listener, but purchase updates reach
 * onPurchasesUpdated only if the client was built with it as the purchases listener; the private
 * constructor leaves getInstance as the only way to create it.
 */
class BillingRepository private constructor(val application: Application) : PurchasesUpdatedListener,
    BillingClientStateListener {

    private val database = LocalBillingDb.getInstance(application)
    /**
     * Filled only by a successful sku details query and keyed by sku id, so it stays empty until a
     * setup succeeds and its details reply arrives.
     */
    private val skuDetailsMap: HashMap<String,SkuDetails> = HashMap()

    /**
     * LiveData over the app. Reflects the local database storage
     */
    val proUpgradeLiveData: LiveData<ProUpgrade>

    /**
     * Must be assigned from outside before use; every method that talks to Play reads it and would
     * throw UninitializedPropertyAccessException otherwise.
     */
    lateinit var playStoreBillingClient: BillingClient
    /**
     * Counts consecutive failed setups; reset to zero on success so later failures get the full
     * set of retries again.
     */
    private var retryCount = 0

    init {
        // Backed by a database query, so entitlements written by processPurchases show up here
        // without further calls.
        proUpgradeLiveData = database.proUpgrade().getProUpgradeLive()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode

        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Timber.e( "Failed to connect... response code $responseCode")

            // Pre-increment: the first failure makes it 1 and retries after 1000 ms, the second
            // makes it 2 and retries after 2000 ms, and the third makes it 3 and stops retrying.
            if (++retryCount < 3) {
                // A fresh scope per retry with no dispatcher, so the delay and the reconnect run
                // on Dispatchers.Default.
                val executor = CoroutineScope(Job())

                executor.launch {
                    delay(retryCount * 1000L)
                    connectToPlayBillingService()
                }
            }

            // Logged on every failure, whether or not a retry was scheduled.
            Timber.e("FAILURE ${billingResult.debugMessage}")

            return
        }

        Timber.d( "onBillingSetupFinished successfully")

        /* Billing Client setup is complete. Time to:
         *  - Recover Skus
         *  - Process purchases made previously at startup
         *  */
        retryCount = 0
        val skuList = ArrayList(ProSkus.proSkuList)
        // The details reply arrives later on a callback, while queryPurchases below runs straight
        // away, so purchases can be processed before launchBillingFlow is usable.
        querySkuDetailsAsync(BillingClient.SkuType.INAPP, skuList)

        queryPurchases()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            // An OK result with a null list does nothing.
            BillingClient.BillingResponseCode.OK -> purchases?.let {
                // Process the purchases we have
                processPurchases(it.toSet())
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d(billingResult.debugMessage)
                // The item is already owned, so current purchases are re-read to restore the local
                // entitlement.
                queryPurchases()
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> connectToPlayBillingService()

            else -> Timber.d(billingResult.debugMessage)
        }
    }

    /**
     * Launch the billing flow for the pro upgrade - which is a system sheet for the user to make their purchase
     */
    fun launchBillingFlow(activity: Activity) {
        // Throws if the details have not arrived yet, for example after a failed setup or while
        // the details query is still pending.
        val skuDetails = skuDetailsMap["upgrade_to_pro"] ?: throw NoSuchElementException(
            "Unable to find purchase for sku 'upgrade_to_pro'")

        val billingFlowBuilder = BillingFlowParams.newBuilder()

        billingFlowBuilder.setSkuDetails(skuDetails)
        val billingFlowParams = billingFlowBuilder.build()

        val client = playStoreBillingClient
        client.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Starts the connection to the billing service unless the client is already ready
     */
    fun connectToPlayBillingService(): Boolean {
        Timber.d("connectToPlayBillingService")

        val client = playStoreBillingClient

        // Returns true only when a new connection attempt was started; a ready client is left
        // alone and false is returned.
        return if (!client.isReady) {
            val client2 = playStoreBillingClient
            client2.startConnection(this)
            true
        } else false
    }

    /**
     * Returns the number of workout slots.
     * Unlimited once the pro upgrade is active, otherwise 3.
     */
    fun getMaxRetries(): Int {
        // Reads the LiveData's current value; while it is null, such as before the database row
        // has loaded, the limit of 3 applies.
        proUpgradeLiveData.value?.let {
            if (it.entitled) return Int.MAX_VALUE
        }
        return 3
    }

    /**
     * Requests the details of the given skus and keeps them for the billing flow
     */
    private fun querySkuDetailsAsync(skuType: String, skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()

        Timber.d("querySkuDetailsAsync")

        // Non-OK replies and a null list leave the map unchanged; a repeated sku overwrites its
        // earlier entry.
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList?.forEach { skuDetailsMap[it.sku] = it }
            }
        }
    }

    /**
     * This method processes all current purchases.
     * It verifies the signatures of the purchases, stores the valid ones in the local database
     * and then acknowledges each of them.
     */
    private fun processPurchases(newBatch: Set<Purchase>) = CoroutineScope(Job() + Dispatchers.Default).launch {
        // Runs on Dispatchers.Default in its own scope, so database writes stay off the calling
        // thread and callers get the Job back without waiting.
        val validPurchases = HashSet<Purchase>(newBatch.size)

        Timber.d("processPurchases newBatch content $newBatch")

        newBatch.forEach { purchase ->
            if(purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                // Pending purchases are neither stored nor acknowledged, so the entitlement waits
                // until Play reports them again as purchased.
                Timber.d("Received a pending purchase of SKU: ${purchase.sku}")
                // Pending purchases are only logged
            } else {
                // Verify the purchase.
                if (isSignatureValid(purchase)) {
                    validPurchases.add(purchase)
                }
            }
        }

        /* Stores the verified purchases in the local database.
         */
        database.purchases().let { purchaseDao ->
            val currentPurchases = purchaseDao.getPurchases()

            // The existing rows are read only for this count; verified purchases are then inserted
            // alongside them.
            Timber.d("processPurchases purchases in the lcl db ${currentPurchases.size}")

            purchaseDao.insertPurchases(*validPurchases.toTypedArray())
        }

        // A verified Pro purchase grants the Pro entitlement.
        if (validPurchases.any { it.sku in ProSkus.proSkuList }) {
            // Granted only when a verified purchase has a pro sku; nothing here removes the
            // entitlement when none does.
            insertEntitlements(database.proUpgrade(), ProUpgrade(true))
        }


        /* Acknowledges every verified purchase.
         */
        validPurchases.toList().forEach { p ->
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(p.purchaseToken).build()

            val client = playStoreBillingClient

            // Acknowledgement is asynchronous and a failure is only logged, so the stored purchase
            // and entitlement stay either way.
            client.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                Timber.d( "Acknowledge purchase completed")

                if(billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.e("Error ${billingResult.debugMessage}")
                }
            }
        }
    }

    /**
     * Checks the purchase's signature against the app's public key
     */
    private fun isSignatureValid(purchase: Purchase): Boolean {
        val signedData = purchase.originalJson
        val signature = purchase.signature
        // The key is rebuilt from the stored text on every call, once per purchase checked.
        return verifyPurchase(decodePublicKey(), signedData, signature)
    }

    /**
     * Rebuilds the Base64 public key: the stored text holds pairs of an XOR value and a
     * case-swapped chunk of the key
     */
    private fun decodePublicKey(): String {
        val keyParts = ArrayList<String>()
        // Tokens alternate: an even index holds an integer and the next token holds the chunk it
        // applies to, so an odd count or a non-numeric even token makes the loop throw.
        val tokens = ENCODED_PUBLIC_KEY.split(" ")

        for (i in 0 until tokens.size step 2) {
            // Each letter's case is swapped first; non-letters pass through unchanged.
            val chunk = tokens[i + 1].map {
                if (it.isUpperCase()) it.lowercaseChar() else it.uppercaseChar()
            }.joinToString("")

            // Each character code of the case-swapped chunk is XORed with the preceding integer
            // and turned back into a character; the decoded parts are joined in token order.
            keyParts.add(chunk.map { it.code xor tokens[i].toInt() }.map { it.toChar() }.joinToString(""))
        }

        return keyParts.joinToString("")
    }

    private fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty input fails the check instead of reaching the crypto calls.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Timber.e("Purchase verification failed: missing data.")
            return false
        }

        // An invalid key spec throws IOException from here rather than returning false, which ends
        // the processPurchases coroutine.
        val key = generatePublicKey(base64PublicKey)
        return verify(key, signedData, signature)
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance("RSA")
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            Timber.e(msg)
            throw IOException(msg)
        }
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray
        try {
            // A signature that is not valid Base64 counts as an invalid purchase, not an error.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            Timber.e("Base64 decoding failed.")
            return false
        }

        try {
            // Verifies SHA1withRSA over the UTF-8 bytes of the purchase JSON.
            val signatureAlgorithm = Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            signatureAlgorithm.update(signedData.toByteArray())
            if (signatureAlgorithm.verify(signatureBytes)) {
                return true
            }
            Timber.e("Signature verification failed...")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            // Key and signature errors are logged and fall through to false, while a missing
            // algorithm is rethrown.
            Timber.e("Invalid key specification.")
        } catch (e: SignatureException) {
            Timber.e("Signature exception.")
        }
        return false
    }

    /**
     * This process looks up current purchases for the user then processes those purchases
     */
    private fun queryPurchases() {
        Timber.d( "queryPurchasesAsync called")

        // Collects the in-app purchases
        val purchasesSet = HashSet<Purchase>()

        val client = playStoreBillingClient
        // A synchronous call; a null result leaves the set empty, and processPurchases still runs
        // on it.
        val inAppPurchases = client.queryPurchases(BillingClient.SkuType.INAPP)?.purchasesList

        Timber.d("queryPurchasesAsync INAPP results: ${inAppPurchases?.size}")

        inAppPurchases?.let { purchasesSet.addAll (it) }

        processPurchases(purchasesSet)
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("onBillingServiceDisconnected")

        // Reconnects at once; unlike a failed setup, this path has no delay or retry limit.
        connectToPlayBillingService()
    }

    private object ProSkus {
        /**
         * The only pro sku; launchBillingFlow uses the same id as a literal.
         */
        val proSkuList =
            listOf("upgrade_to_pro")
    }

    companion object {
        private const val ENCODED_PUBLIC_KEY = "3 njjajIbmaDHRKHJd:T3abrfebbl@br;bnjja@Dh@brfbO1VUJpvD:qjVtm,,o(nA 2 rZPx5`q;rRG;Rv5WcS2ULvvVQ-2MNTvgvccH;`UZPUz3Vs3I34t5d6JOQ;e3JUVR 2 TLk{cGgdndNO[`sDK6VKW22MLf[fwUWL0m7fc`-xnzuJtEOAR:e3QeDK:Ump)cjHP0r 3 MiI2;wUrhvKweeJFf`oOBS5,aYZqj3RhRH(@p5nI7vD6kQ,{wsyL4`BUpKsn`jbM7 1 JeB21uNyJuHb7NVhWh79xOFYq.H5vgbwqqHNhifR5WMU*r`l*1dxlhRJ`J@TM{w[ 2 E7mS`L0ejhT:)@TWMRtTT[0;7tlXMrFIKGWSnpqG:24MPmiT-iw:csSQAwd{fskfcsc@"

        /**
         * Volatile so a thread reading outside the lock sees a fully published instance.
         */
        @Volatile
        private var instance: BillingRepository? = null

        fun getInstance(application: Application) =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads racing past the first check still
                // create only one repository.
                instance ?: BillingRepository(application).also { instance = it }
            }
    }
}
