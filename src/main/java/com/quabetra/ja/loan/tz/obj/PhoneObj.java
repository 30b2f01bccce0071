/*
 * Gathers device readings into one object of String fields, covering hardware identifiers, CPU,
 * storage, memory, screen, SIM and battery values. Every field is public and also has a getter and
 * setter, so direct field access and the accessors reach the same storage. No value is checked,
 * converted or given units here. All fields start as null, so a reading that is never set stays
 * null.
 */
package com.quabetra.ja.loan.tz.obj;

public class PhoneObj {
    /**
     * Public fields like this one can be assigned without the setter, so nothing in the class can
     * rely on the setters being the only way values are written.
     */
    public String baseband_ver;
    public String board;
    public String brand;
    /**
     * cpu_cur, cpu_max and cpu_min are three separate strings; the class does not require the
     * current value to lie between the other two.
     */
    public String cpu_cur;
    public String cpu_max;
    public String cpu_min;
    public String cpu_type;
    public String display;
    /**
     * Total and usable internal storage are held as text, so any arithmetic, such as usable over
     * total, needs the caller to parse both first.
     */
    public String internal_storage_total;
    public String internal_storage_usable;
    public String language;
    public String manufacturer_name;
    /**
     * memory_card_size and memory_card_size_use follow the same pattern as the internal storage
     * pair and stay null if no reading is set.
     */
    public String memory_card_size;
    public String memory_card_size_use;
    public String model;
    /**
     * physical_size, physical_size1 and physical_size2 are three independent fields; none is
     * computed from the others here.
     */
    public String physical_size;
    public String physical_size1;
    public String physical_size2;
    public String product;
    /**
     * The RAM total and usable sizes are Strings with no unit attached by this class.
     */
    public String ram_total_size;
    public String ram_usable_size;
    public String release;
    /**
     * resolution1 and resolution2 are stored separately; the class does not combine them into one
     * value.
     */
    public String resolution1;
    public String resolution2;
    /**
     * screen_density and screen_density_dpi are separate fields, and setting one leaves the other
     * unchanged.
     */
    public String screen_density;
    public String screen_density_dpi;
    public String serial_number;
    /**
     * The SIM count is a String, so a caller that needs a number must parse it and handle null.
     */
    public String sim_count;
    /**
     * The battery and charging fields are all Strings; is_charging is not a boolean, so callers
     * compare its text.
     */
    public String charge_type;
    public String is_charging;
    public String battery_pct;
    public String battery_temperature;
    public String screen_brightness;
    public String battery_health;
    /**
     * Each getter returns its field unchanged and each setter overwrites it, null included, so a
     * later set replaces an earlier reading without merging.
     */
    public String getBattery_health() {
        return battery_health;
    }

    public void setBattery_health(String battery_health) {
        this.battery_health = battery_health;
    }

    public String getScreen_brightness() {
        return screen_brightness;
    }

    public void setScreen_brightness(String screen_brightness) {
        this.screen_brightness = screen_brightness;
    }

    public String getCharge_type() {
        return charge_type;
    }

    public void setCharge_type(String charge_type) {
        this.charge_type = charge_type;
    }

    public String getIs_charging() {
        return is_charging;
    }

    public void setIs_charging(String is_charging) {
        this.is_charging = is_charging;
    }

    public String getBattery_pct() {
        return battery_pct;
    }

    public void setBattery_pct(String battery_pct) {
        this.battery_pct = battery_pct;
    }

    public String getBattery_temperature() {
        return battery_temperature;
    }

    public void setBattery_temperature(String battery_temperature) {
        this.battery_temperature = battery_temperature;
    }

    public String getBaseband_ver() {
        return baseband_ver;
    }

    public void setBaseband_ver(String baseband_ver) {
        this.baseband_ver = baseband_ver;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCpu_cur() {
        return cpu_cur;
    }

    public void setCpu_cur(String cpu_cur) {
        this.cpu_cur = cpu_cur;
    }

    public String getCpu_max() {
        return cpu_max;
    }

    public void setCpu_max(String cpu_max) {
        this.cpu_max = cpu_max;
    }

    public String getCpu_min() {
        return cpu_min;
    }

    public void setCpu_min(String cpu_min) {
        this.cpu_min = cpu_min;
    }

    public String getCpu_type() {
        return cpu_type;
    }

    public void setCpu_type(String cpu_type) {
        this.cpu_type = cpu_type;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getInternal_storage_total() {
        return internal_storage_total;
    }

    public void setInternal_storage_total(String internal_storage_total) {
        this.internal_storage_total = internal_storage_total;
    }

    public String getInternal_storage_usable() {
        return internal_storage_usable;
    }

    public void setInternal_storage_usable(String internal_storage_usable) {
        this.internal_storage_usable = internal_storage_usable;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getManufacturer_name() {
        return manufacturer_name;
    }

    public void setManufacturer_name(String manufacturer_name) {
        this.manufacturer_name = manufacturer_name;
    }

    public String getMemory_card_size() {
        return memory_card_size;
    }

    public void setMemory_card_size(String memory_card_size) {
        this.memory_card_size = memory_card_size;
    }

    public String getMemory_card_size_use() {
        return memory_card_size_use;
    }

    public void setMemory_card_size_use(String memory_card_size_use) {
        this.memory_card_size_use = memory_card_size_use;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPhysical_size() {
        return physical_size;
    }

    public void setPhysical_size(String physical_size) {
        this.physical_size = physical_size;
    }

    public String getPhysical_size1() {
        return physical_size1;
    }

    public void setPhysical_size1(String physical_size1) {
        this.physical_size1 = physical_size1;
    }

    public String getPhysical_size2() {
        return physical_size2;
    }

    public void setPhysical_size2(String physical_size2) {
        this.physical_size2 = physical_size2;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getRam_total_size() {
        return ram_total_size;
    }

    public void setRam_total_size(String ram_total_size) {
        this.ram_total_size = ram_total_size;
    }

    public String getRam_usable_size() {
        return ram_usable_size;
    }

    public void setRam_usable_size(String ram_usable_size) {
        this.ram_usable_size = ram_usable_size;
    }

    public String getRelease() {
        return release;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getResolution1() {
        return resolution1;
    }

    public void setResolution1(String resolution1) {
        this.resolution1 = resolution1;
    }

    public String getResolution2() {
        return resolution2;
    }

    public void setResolution2(String resolution2) {
        this.resolution2 = resolution2;
    }

    public String getScreen_density() {
        return screen_density;
    }

    public void setScreen_density(String screen_density) {
        this.screen_density = screen_density;
    }

    public String getScreen_density_dpi() {
        return screen_density_dpi;
    }

    public void setScreen_density_dpi(String screen_density_dpi) {
        this.screen_density_dpi = screen_density_dpi;
    }

    /**
     * Returns the stored serial number text as set, or null if it was never set.
     */
    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    public String getSim_count() {
        return sim_count;
    }

    /**
     * Like every other setter here, this accepts any string, including null, with no validation.
     */
    public void setSim_count(String sim_count) {
        this.sim_count = sim_count;
    }


}
