package backend;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the loan backend stand-in (see {@link LoanBackend}): the shapes of the data files in
 * stubs/data, the in-memory entities, and the loan arithmetic (plan, late fees, coupon reduction).
 * All money is whole Tanzanian shillings held in longs.
 */
final class Model {
    private Model() {
    }

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** An ordered JSON object from key/value pairs; Gson leaves out the null values. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    static String day(LocalDate date) {
        return date == null ? null : DAY.format(date);
    }

    static String time(LocalDateTime time) {
        return time == null ? null : TIME.format(time);
    }

    /** The i-th of n shares of total (1-based); the shares add up to total exactly. */
    static long share(long total, int i, int n) {
        return total * i / n - total * (i - 1) / n;
    }

    // ---- data files ----

    /** products.json */
    static class Catalog {
        List<Channel> channels;
    }

    /** A loan channel: its products, the amounts it lends, its credit-limit rule and repayment options. */
    static class Channel {
        int productChannel;
        String channelName, colorVal, ussdNo;
        boolean ussdActive;
        List<String> buttonOfs;
        /** A new user's credit limit, its rise after each loan paid on time, and its ceiling. */
        long startLimit, raiseStep, maxLimit;
        List<Long> amounts;
        /** Share of the interest waived on a user's first loan in this channel (0 = none). */
        double firstLoanInterestOff;
        List<Product> products;

        int maxDays() {
            return products.stream().mapToInt(p -> p.term).max().orElse(0);
        }
    }

    /** One term of a channel: daily interest rate, one-off fee rate, daily late-fee rate on an overdue stage. */
    static class Product {
        String prodId, prodName;
        int term, stages;
        double interestRate, feeRate, lateFeeRate;
        /** Set on loading: the channel that offers it. */
        transient Channel channel;

        String penaltyDesc() {
            String percent = BigDecimal.valueOf(lateFeeRate * 100).stripTrailingZeros().toPlainString();
            return "Late fee: " + percent + "% of the stage amount for each day overdue";
        }
    }

    /** settings.json */
    static class Settings {
        /** StartObj.upgradeDetail, CUObj, and the copywriting per category ("otp" = the USSD code to dial). */
        Map<String, String> startConfig, contacts, copywriting;
        int otpLayout, userImageOnof;
        List<String> providers;
        /** SMS code length and life, seconds between codes, minutes a verification or a USSD confirmation lasts. */
        int codeLength, codeMinutes, resendSeconds, verifiedMinutes, ussdMinutes;
        long minRepayment;
        /** Minutes a payment URL stays open; days after a decline before a new application. */
        int paymentMinutes, declineWaitDays;
        List<CouponRule> coupons;
    }

    /** A coupon handed out on an event ("register", "paidOff"); productChannel 0 = the event's channel, or all. */
    static class CouponRule {
        String event;
        int productChannel;
        /** 0 = percent of the stage due (capped at maxAmount), 1 = a fixed amount. */
        int reduceType;
        long amount, maxAmount;
        int validDays;
        String title, masterDesc, otherDesc;
    }

    /** A dictionary entry of dictionary.json. */
    static class Item {
        String key, val;
    }

    // ---- state ----

    static class User {
        final String userId, mobile;
        /** The PIN's SHA-256 hex digest, as the app sends it. */
        String pin;
        String mno, fcmToken;
        boolean hasProfile, hasBasics, hasWork, hasReferee, nationalChecked;
        /** The application form's saved fields, by PostBody name. */
        final Map<String, String> form = new LinkedHashMap<>();
        /** Fields of submitForm and extendedForm. */
        final Map<String, String> extra = new HashMap<>();
        final Map<Integer, Long> limits = new HashMap<>();
        final List<Msg> messages = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Raise> raises = new ArrayList<>();

        User(String userId, String mobile) {
            this.userId = userId;
            this.mobile = mobile;
        }
    }

    static class Msg {
        final String title, content;
        final LocalDateTime time;
        boolean read;

        Msg(String title, String content, LocalDateTime time) {
            this.title = title;
            this.content = content;
            this.time = time;
        }
    }

    static class Coupon {
        final String id;
        final CouponRule rule;
        final Channel channel;
        final LocalDate validUntil;
        String usedOn;

        Coupon(String id, CouponRule rule, Channel channel, LocalDate validUntil) {
            this.id = id;
            this.rule = rule;
            this.channel = channel;
            this.validUntil = validUntil;
        }

        /** 1 usable, 2 used, 3 expired. */
        int status(LocalDate today) {
            return usedOn != null ? 2 : today.isAfter(validUntil) ? 3 : 1;
        }

        /** What it takes off an amount due, leaving at least the minimum repayment to pay in cash. */
        long reduction(long due, long minRepayment) {
            long off = rule.reduceType == 0 ? Math.min(due * rule.amount / 100, rule.maxAmount) : rule.amount;
            return Math.max(0, Math.min(off, due - minRepayment));
        }
    }

    /** A credit-limit rise, reported once by the popups call. */
    static class Raise {
        final long before, after;
        boolean reported;

        Raise(long before, long after) {
            this.before = before;
            this.after = after;
        }
    }

    enum LoanState { REVIEW, BILL, DECLINED, PAID }

    static class Loan {
        final String applyId;
        final User user;
        final Product product;
        final Channel channel;
        final long amount;
        /** The share of the interest waived (first loan in the channel). */
        final double interestOff;
        final LocalDate applyDate;
        String mno;
        LoanState state = LoanState.REVIEW;
        LocalDate disburseDate, decidedOn;
        String declinedReason;
        /** Planned from the application date, planned again from the disbursement date at approval. */
        List<Stage> stages;
        final List<Order> orders = new ArrayList<>();
        final List<Reversal> reversals = new ArrayList<>();

        Loan(String applyId, User user, Product product, long amount, double interestOff, LocalDate applyDate) {
            this.applyId = applyId;
            this.user = user;
            this.product = product;
            this.channel = product.channel;
            this.amount = amount;
            this.interestOff = interestOff;
            this.applyDate = applyDate;
            this.stages = plan(product, amount, applyDate, interestOff);
        }

        List<Stage> unpaid() {
            return stages.stream().filter(s -> !s.settled).toList();
        }

        long remaining(LocalDate today) {
            return unpaid().stream().mapToLong(s -> s.remaining(today, product.lateFeeRate)).sum();
        }

        int overdueDays(LocalDate today) {
            return unpaid().stream().mapToInt(s -> s.overdueDays(today)).max().orElse(0);
        }

        LocalDate lastDue() {
            return stages.get(stages.size() - 1).due;
        }
    }

    /** One instalment: what it owes, what was paid on it, and its late fee from the clock. */
    static class Stage {
        final int no;
        final long principal, interest, befInterest, fee;
        final LocalDate due;
        long paid;
        boolean settled;
        LocalDate settledOn;
        long lateFeeAtSettle;

        Stage(int no, long principal, long interest, long befInterest, long fee, LocalDate due) {
            this.no = no;
            this.principal = principal;
            this.interest = interest;
            this.befInterest = befInterest;
            this.fee = fee;
            this.due = due;
        }

        long base() {
            return principal + interest + fee;
        }

        int overdueDays(LocalDate today) {
            LocalDate end = settled ? settledOn : today;
            return (int) Math.max(0, ChronoUnit.DAYS.between(due, end));
        }

        long lateFee(LocalDate today, double rate) {
            return settled ? lateFeeAtSettle : Math.round(base() * rate) * overdueDays(today);
        }

        long remaining(LocalDate today, double rate) {
            return settled ? 0 : base() + lateFee(today, rate) - paid;
        }
    }

    /** A repayment started by the app; paid when its URL is opened, void after settings.paymentMinutes. */
    static class Order {
        final String id;
        final Loan loan;
        /** Money the payer sends, and the coupon's part (0 without one). */
        final long cash, coupon;
        final String couponId, mno, mobile;
        final LocalDateTime created;
        LocalDateTime paidAt;

        Order(String id, Loan loan, long cash, long coupon, String couponId, String mno, String mobile, LocalDateTime created) {
            this.id = id;
            this.loan = loan;
            this.cash = cash;
            this.coupon = coupon;
            this.couponId = couponId;
            this.mno = mno;
            this.mobile = mobile;
            this.created = created;
        }

        boolean expired(LocalDateTime now, int minutes) {
            return paidAt == null && now.isAfter(created.plusMinutes(minutes));
        }
    }

    /** Money paid beyond what a loan owed, sent back to the payer's wallet. */
    record Reversal(long amount, LocalDateTime time, String mno) {
    }

    /**
     * The instalments of a loan of amount on product p, disbursed on start: interest is the daily
     * rate times the term (less interestOff), the fee is a one-off share of the amount; both and the
     * principal are split evenly over the stages, which fall due at equal steps of the term.
     */
    static List<Stage> plan(Product p, long amount, LocalDate start, double interestOff) {
        long befInterest = Math.round(amount * p.interestRate * p.term);
        long interest = Math.round(befInterest * (1 - interestOff));
        long fee = Math.round(amount * p.feeRate);
        int n = Math.max(1, p.stages);
        List<Stage> stages = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            LocalDate due = start.plusDays(Math.round((double) p.term * i / n));
            stages.add(new Stage(i, share(amount, i, n), share(interest, i, n), share(befInterest, i, n), share(fee, i, n), due));
        }
        return stages;
    }
}
